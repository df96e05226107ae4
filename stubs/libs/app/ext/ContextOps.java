// kotlin.coroutines.CoroutineContext.plus under the name the code calls.
package app.ext;

import app.context.CoroutineContext;

public final class ContextOps {
    private ContextOps() {
    }

    public static CoroutineContext plus(Object first, Object second) {
        return new CoroutineContext(CoroutineContext.unwrap(first).plus(CoroutineContext.unwrap(second)));
    }
}
