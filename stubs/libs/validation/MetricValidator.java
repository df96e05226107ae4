// The Wire message-construction checks inlined into the code under a third pair of names (as
// checks.Checks.verifyState / verifyArgument): validateElements = Wire's Internal.checkElementsNotNull.
package validation;

public final class MetricValidator {
    private MetricValidator() {
    }

    public static void validate() {
    }

    public static void validateElements(java.util.List<?> list) {
        com.squareup.wire.internal.Internal.checkElementsNotNull(list);
    }
}
