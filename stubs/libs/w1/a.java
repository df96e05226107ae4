// kotlin.coroutines.CoroutineContext.plus under the name the code calls (c0).
package w1;

import kotlin.coroutines.CoroutineContext;

public final class a {
    private a() {
    }

    public static CoroutineContext c0(CoroutineContext first, CoroutineContext second) {
        return U5.h_2.unwrap(first).plus(U5.h_2.unwrap(second));
    }
}
