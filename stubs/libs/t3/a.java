// opentelemetry-android's disk-buffering "log records to disk" exporter under the name the code
// calls (the disk-buffering library is not a dependency here): holds the exporter it wraps.
package t3;

public final class a {
    public final W4.b_2 exporter;
    public final int kind;

    public a(W4.b_2 exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }
}
