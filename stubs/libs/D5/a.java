// io.opentelemetry.sdk.common.Clock under the name the meter provider builder types its clock
// with; of(clock) views any Clock as one.
package D5;

import io.opentelemetry.sdk.common.Clock;

public interface a extends m5.c_2 {
    static a of(Clock clock) {
        if (clock instanceof a) {
            return (a) clock;
        }
        final class ClockView extends m5.c_2.View implements a {
            ClockView() {
                super(clock);
            }
        }
        return new ClockView();
    }
}
