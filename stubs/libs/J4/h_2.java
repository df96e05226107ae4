// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.common.v1.KeyValue
// (plain data class): k = key, l = value.
package J4;

import okio.ByteString;

public final class h_2 extends T2.j {
    public final String k;
    public final b_2 l;

    public h_2(String key, b_2 value, ByteString unknownFields) {
        super(unknownFields);
        this.k = key;
        this.l = value;
    }
}
