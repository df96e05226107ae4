/*
 * Has no fields, so every instance equals every other and shares one fixed hash code. DEFAULT
 * stands for all of them.
 */
package io.opentelemetry.sdk;

public final class SpanLimitsValue {
    public static final SpanLimitsValue DEFAULT = new SpanLimitsValue();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpanLimitsValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1523315930;
    }

    @Override
    public final String toString() {
        // These limits exist only in this text. No field holds them.
        return "SpanLimitsValue{maxNumberOfAttributes=128, maxNumberOfEvents=128, maxNumberOfLinks=128, maxNumberOfAttributesPerEvent=128, maxNumberOfAttributesPerLink=128, maxAttributeValueLength=2147483647}";
    }
}
