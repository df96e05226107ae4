// Wire's message-construction checks under the name the code calls.
package checks;

public final class Checks {
    private Checks() {
    }

    /** The Wire message-construction checks inlined into the code (as l5.a.T / l5.a.h): verifyState = nothing to check. */
    public static void verifyState() {
    }

    /** Wire's Internal.checkElementsNotNull(list). */
    public static void verifyArgument(java.util.List<?> list) {
        com.squareup.wire.internal.Internal.checkElementsNotNull(list);
    }
}
