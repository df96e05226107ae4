/*
 * Describes protobuf fields: attributes is field 1 with tag 10 (wire type 2, length-delimited),
 * and droppedAttributesCount is field 2 with tag 16 (wire type 0, varint).
 */
package app.tracing;

import io.opentelemetry.exporter.internal.marshal.ProtoFieldInfo;

public abstract class AttributeKeys {
    public static final ProtoFieldInfo attributesKey = ProtoFieldInfo.create(1, 10, "attributes");

    static {
        ProtoFieldInfo.create(2, 16, "droppedAttributesCount");
    }
}
