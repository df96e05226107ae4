// kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code calls. A Java local
// typed V5.a cannot hold the library's own marker, so this enum's COROUTINE_SUSPENDED stands for
// it inside the code; toReal/fromReal translate at the shims' edges (W5.*, e6.c_2, x7.*).
package V5;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public enum a {
    COROUTINE_SUSPENDED;

    /** The library's suspended marker for this enum's one; P5.F_2.a becomes kotlin.Unit. */
    public static Object toReal(Object result) {
        if (result == COROUTINE_SUSPENDED || result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (result == P5.F_2.a || result == P5.Unit.INSTANCE) {
            return kotlin.Unit.INSTANCE;
        }
        return result;
    }

    /** This enum's marker for the library's one, so the code's `== V5.a.COROUTINE_SUSPENDED` holds. */
    public static Object fromReal(Object result) {
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? COROUTINE_SUSPENDED : result;
    }
}
