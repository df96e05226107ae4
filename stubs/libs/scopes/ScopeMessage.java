// Stand-in for disk-buffering's Wire-generated OTLP proto
// io.opentelemetry.proto.common.v1.InstrumentationScope under the second name the code calls (the
// same data as J4.f_2).
package scopes;

import java.util.List;

import okio.ByteString;

public final class ScopeMessage extends J4.f_2 {
    public ScopeMessage(String name, String version, List<J4.h_2> attributes, int droppedAttributesCount, ByteString unknownFields) {
        super(name, version, attributes, droppedAttributesCount, unknownFields);
    }
}
