package app.elvilio;

import app.base.TimedSample;
import java.util.function.Predicate;

/**
 * True for a sample older than the vector's window (its bits, in ms) at the time now.
 */
public final class SampleExpiryCheck implements Predicate<Object> {
    private final long now;
    private final RankedBitVector vector;

    public SampleExpiryCheck(long now, RankedBitVector vector) {
        this.now = now;
        this.vector = vector;
    }

    @Override
    public boolean test(Object sample) {
        return this.now - ((TimedSample) sample).time > this.vector.bits;
    }
}
