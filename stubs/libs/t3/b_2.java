// opentelemetry-android's disk-buffering "spans to disk" exporter under the name the code calls:
// holds the exporter it wraps.
package t3;

public final class b_2 {
    public final X4.a exporter;
    public final int kind;

    public b_2(X4.a exporter, int kind) {
        this.exporter = exporter;
        this.kind = kind;
    }
}
