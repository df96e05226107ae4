// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.resource.v1.Resource
// (plain data class): k = attributes, l = dropped_attributes_count.
package M4;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class b_2 extends T2.j {
    public final List<J4.h_2> k;
    public final int l;

    public b_2(List<J4.h_2> attributes, int droppedAttributesCount, ByteString unknownFields) {
        super(unknownFields);
        this.k = new ArrayList<>(attributes);
        this.l = droppedAttributesCount;
    }
}
