// kotlinx.coroutines.CancellableContinuationImpl under the name the code calls: constructor
// (resumeMode, delegate), prepare = initCancellability, result = getResult, g = resumeWith.
// Same shim as x7.g_2 (w, v), under these names.
package tasks;

import kotlin.coroutines.Continuation;

public class SuspendHandle extends x7.g_2 {
    public SuspendHandle(int resumeMode, Continuation<?> delegate) {
        super(resumeMode, delegate);
    }

    public final void prepare() {
        w();
    }

    /** getResult: the library's suspended marker while waiting. */
    public final Object result() {
        return v();
    }
}
