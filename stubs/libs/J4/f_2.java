// Stand-in for disk-buffering's Wire-generated OTLP proto
// io.opentelemetry.proto.common.v1.InstrumentationScope (plain data class): k = name, l = version,
// m = attributes, n = dropped_attributes_count.
package J4;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public class f_2 extends T2.j {
    public final String k;
    public final String l;
    public final List<h_2> m;
    public final int n;

    public f_2(String name, String version, List<h_2> attributes, int droppedAttributesCount, ByteString unknownFields) {
        super(unknownFields);
        this.k = name;
        this.l = version;
        this.m = new ArrayList<>(attributes);
        this.n = droppedAttributesCount;
    }
}
