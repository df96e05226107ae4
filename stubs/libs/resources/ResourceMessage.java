// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.resource.v1.Resource
// under the second name the code calls (the same data as M4.b_2).
package resources;

import java.util.List;

import okio.ByteString;

public final class ResourceMessage extends M4.b_2 {
    public ResourceMessage(List<J4.h_2> attributes, int droppedAttributesCount, ByteString unknownFields) {
        super(attributes, droppedAttributesCount, unknownFields);
    }
}
