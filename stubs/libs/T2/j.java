// com.squareup.wire.Message (base of the Wire-generated OTLP proto classes of disk-buffering) under
// the name the code calls; the stand-in protos are plain data classes, so this holds only the
// unknown fields.
package T2;

import okio.ByteString;

public abstract class j {
    public final ByteString unknownFields;

    protected j(ByteString unknownFields) {
        this.unknownFields = unknownFields == null ? ByteString.EMPTY : unknownFields;
    }

    public final ByteString unknownFields() {
        return unknownFields;
    }
}
