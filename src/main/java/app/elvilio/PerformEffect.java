/*
 * Vibration request that plays one effect, made of an id, an effect number and a strength byte,
 * with value-based equality over all three.
 */
package app.elvilio;

public final class PerformEffect extends VibrationRequest {
    public final int id;
    public final int effectId;
    /**
     * Kept as a byte, so callers must narrow any wider strength value before constructing.
     */
    public final byte strength;

    public PerformEffect(int id, int effectId, byte strength) {
        this.id = id;
        this.effectId = effectId;
        this.strength = strength;
    }

    @Override
    public final String toString() {
        return "PerformEffect(id=" + this.id + ", effectId=" + this.effectId + ", strength=" + this.strength + ')';
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the factor 31 in declaration order, matching the fields
        // equals compares.
        return ((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.effectId)) * 31 + Byte.hashCode(this.strength));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PerformEffect)) {
            return false;
        } else if (this.id != ((PerformEffect)other).id) {
            return false;
        } else if (this.effectId != ((PerformEffect)other).effectId) {
            return false;
        } else {
            return this.strength == ((PerformEffect)other).strength;
        }
    }

    /** The request id, as the vibration server reads it. */
    public final int getRequestId() {
        return this.id;
    }
}
