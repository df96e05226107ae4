// kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted under the name the code calls.
package support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> intercepted(Continuation<?> continuation) {
        return IntrinsicsKt.intercepted((Continuation<Object>) continuation);
    }
}
