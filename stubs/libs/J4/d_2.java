// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.common.v1.ArrayValue
// (plain data class): k = values.
package J4;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class d_2 extends T2.j {
    public final List<b_2> k;

    public d_2(List<b_2> values, ByteString unknownFields) {
        super(unknownFields);
        this.k = new ArrayList<>(values);
    }
}
