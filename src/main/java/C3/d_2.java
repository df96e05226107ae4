package C3;

import app.device.P0_2;

/**
 * Stand-in for opentelemetry-android's SignalFromDiskExporter under the name the code calls: a =
 * spans, b = metrics (its exporter in P0_2.i), c = logs, d = the export timeout in milliseconds; e =
 * the installed instance. Here (src, not stubs/libs) because b is the project's P0_2. Nothing in
 * the code installs one, so e stays null and the export job does nothing.
 */
public final class d_2 {
    public static d_2 e;
    public final s4.c_2 a;
    public final P0_2 b;
    public final s4.c_2 c;
    public final long d;

    public d_2(s4.c_2 a, P0_2 b, s4.c_2 c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
