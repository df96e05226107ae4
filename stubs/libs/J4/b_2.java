// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.common.v1.AnyValue
// (plain data class): k = string_value, l = bool_value, m = int_value, n = double_value,
// o = array_value, p = kvlist_value, q = bytes_value.
package J4;

import okio.ByteString;

public final class b_2 extends T2.j {
    public final String k;
    public final Boolean l;
    public final Long m;
    public final Double n;
    public final d_2 o;
    public final Object p;
    public final ByteString q;

    public b_2(String stringValue, Boolean boolValue, Long intValue, Double doubleValue, d_2 arrayValue,
            Object kvlistValue, ByteString bytesValue, ByteString unknownFields) {
        super(unknownFields);
        this.k = stringValue;
        this.l = boolValue;
        this.m = intValue;
        this.n = doubleValue;
        this.o = arrayValue;
        this.p = kvlistValue;
        this.q = bytesValue;
    }
}
