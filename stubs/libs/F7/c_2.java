// A periodic reader of a disk-buffering pipeline under the name the code calls: the pipeline
// (a W0.m_2) and its period.
package F7;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public final Object pipeline;
    public final long period;
    public final TimeUnit unit;

    public c_2(Object pipeline, long period, TimeUnit unit) {
        this.pipeline = pipeline;
        this.period = period;
        this.unit = unit;
    }
}
