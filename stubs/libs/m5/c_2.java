// io.opentelemetry.sdk.common.Clock under the name the code types clocks with; of(clock) views
// any Clock as one.
package m5;

import io.opentelemetry.sdk.common.Clock;

public interface c_2 extends Clock {
    static c_2 of(Clock clock) {
        if (clock instanceof c_2) {
            return (c_2) clock;
        }
        return new View(clock);
    }

    /** The view of(clock) gives (D5.a's extends it). */
    class View implements c_2 {
        private final Clock clock;

        public View(Clock clock) {
            this.clock = clock;
        }

        @Override
        public long now() {
            return clock.now();
        }

        @Override
        public long now(boolean highPrecision) {
            return clock.now(highPrecision);
        }

        @Override
        public long nanoTime() {
            return clock.nanoTime();
        }
    }
}
