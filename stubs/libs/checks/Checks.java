// kotlin.jvm.internal.Intrinsics under the name the code calls: uninitialized =
// throwUninitializedPropertyAccessException, notNullValue = checkNotNullExpressionValue,
// equal = areEqual.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void uninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void notNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The Wire message-construction checks inlined into the code (as l5.a.T / l5.a.h): verifyState = nothing to check. */
    public static void verifyState() {
    }

    /** Wire's Internal.checkElementsNotNull(list). */
    public static void verifyArgument(java.util.List<?> list) {
        com.squareup.wire.internal.Internal.checkElementsNotNull(list);
    }
}
