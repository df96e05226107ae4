// kotlinx.coroutines.internal.ContextScope under the name the code calls: h = its context.
package C7;

import kotlin.coroutines.CoroutineContext;

public final class c_2 implements x7.CoroutineScope {
    public final U5.h_2 h;

    public c_2(CoroutineContext context) {
        this.h = context instanceof U5.h_2 ? (U5.h_2) context : new U5.h_2(context);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return h.context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + h.context + ')';
    }
}
