/*
 * Serializable value holding one intentId. Equality, hash and text form all depend on that string
 * alone.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntentData {
    public static final VersionSerializerCompanion Companion = new VersionSerializerCompanion();
    public final String intentId;

    public IntentData(int seen, String intentId) {
        // Bit 0 of seen marks intentId as present, so seen 0, or any even value, throws the
        // missing-field error naming IntentDataSerializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, IntentDataSerializer.descriptor);
            throw null;
        }
        this.intentId = intentId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntentData)) {
            return false;
        }

        IntentData intentData = (IntentData) other;
        if (!Intrinsics.areEqual(this.intentId, intentData.intentId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This calls intentId.hashCode() directly, with no null branch, unlike the other value
        // classes here.
        return this.intentId.hashCode();
    }

    @Override
    public final String toString() {
        return "IntentData(intentId=" + this.intentId + ')';
    }
}
