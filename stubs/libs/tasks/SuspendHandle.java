// kotlinx.coroutines.CancellableContinuationImpl under the name the code calls: constructor
// (resumeMode, delegate), prepare = initCancellability, result = getResult, g = resumeWith.
package tasks;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

public class SuspendHandle extends CancellableContinuationImpl<Object> implements U5.c_2 {
    @SuppressWarnings("unchecked")
    public SuspendHandle(int resumeMode, Continuation<?> delegate) {
        super((Continuation<Object>) delegate, resumeMode);
    }

    public final void prepare() {
        initCancellability();
    }

    /** getResult: the library's suspended marker while waiting. */
    public final Object result() {
        return getResult();
    }
}
