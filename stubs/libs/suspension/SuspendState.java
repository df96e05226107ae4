// kotlin.coroutines.intrinsics.IntrinsicsKt.COROUTINE_SUSPENDED under the name the code calls.
package suspension;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
