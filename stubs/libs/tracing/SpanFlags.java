// io.opentelemetry.api.trace.TraceFlags under the name the code calls: value = the flags byte,
// CACHE = the 256 instances by byte value, DEFAULT = 0.
package tracing;

public final class SpanFlags {
    public static final SpanFlags[] CACHE = new SpanFlags[256];

    static {
        for (int i = 0; i < 256; i++) {
            CACHE[i] = new SpanFlags((byte) i);
        }
    }

    public static final SpanFlags DEFAULT = CACHE[0];

    public final byte value;

    private SpanFlags(byte value) {
        this.value = value;
    }
}
