// kotlinx.coroutines.CancellableContinuationImpl under the name the code calls: constructor
// (resumeMode, delegate), w = initCancellability, v = getResult, g = resumeWith.
package x7;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public class g_2 extends CancellableContinuationImpl<Object> implements U5.c_2 {
    @SuppressWarnings("unchecked")
    public g_2(int resumeMode, Continuation<?> delegate) {
        super((Continuation<Object>) delegate, resumeMode);
    }

    public final void w() {
        initCancellability();
    }

    /** getResult: the library's suspended marker while waiting. */
    public final Object v() {
        return getResult();
    }
}
