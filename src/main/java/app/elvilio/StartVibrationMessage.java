/*
 * A value object for a start-vibration request, carrying an id and a timeout. Two requests are
 * equal when both fields match.
 */
package app.elvilio;

public final class StartVibrationMessage extends VibrationRequest {
    public final int id;
    public final long timeout;

    /**
     * The constructor takes the timeout first and the id second, the reverse of the order toString
     * prints them in.
     */
    public StartVibrationMessage(long j, int i) {
        this.id = i;
        this.timeout = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartVibrationMessage)) {
            return false;
        }
        StartVibrationMessage startVibrationMessage = (StartVibrationMessage) obj;
        if (this.id != startVibrationMessage.id) {
            return false;
        }
        return this.timeout == startVibrationMessage.timeout;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(id) + hash(timeout), so id 2 with timeout 5 gives 62 + 5 = 67.
        return Long.hashCode(this.timeout) + (Integer.hashCode(this.id) * 31);
    }

    @Override
    public final String toString() {
        return "StartVibration(id=" + this.id + ", timeout=" + this.timeout + ")";
    }

    /** The request id, as the vibration server reads it. */
    public final int getRequestId() {
        return this.id;
    }

    /** The vibration length in ms ([timeout]). */
    public final long getDuration() {
        return this.timeout;
    }
}
