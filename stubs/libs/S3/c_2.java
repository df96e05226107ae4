// Stand-in for opentelemetry-android's SDK initialization events, under the name the code calls
// (written from its callers): each call records one start-up step with its time; b(config) = the
// configuration used, a() = start-up began, d() = the span and log pipelines were set up.
package S3;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final List<Object[]> events = new ArrayList<>();

    private synchronized void record(String name, Object value) {
        events.add(new Object[]{name, System.currentTimeMillis(), value});
    }

    public void b(Object config) {
        record("config", config);
    }

    public void a() {
        record("started", null);
    }

    public void d() {
        record("pipelines", null);
    }
}
