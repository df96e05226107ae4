// Stand-in for opentelemetry-android's OtelRumConfig, under the name the code calls (written from
// its callers): b = the global-attributes supplier (A3.a), a_2 = discover instrumentations on the
// class path, c = the disk-buffering configuration (C3.b_2), d = the session timeout (Duration).
package A3;

import java.time.Duration;

public final class b_2 {
    public Object b = new a(0);
    public boolean a_2 = true;
    public C3.b_2 c = C3.a.a(C3.b_2.Companion, 255);
    public Object d = Duration.ofMinutes(15L);

    public b_2(int kind) {
    }
}
