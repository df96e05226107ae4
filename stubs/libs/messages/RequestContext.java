// com.squareup.wire.Message (base of disk-buffering's Wire-generated OTLP protos) under the second
// name the code calls; the same stand-in base as T2.j.
package messages;

public abstract class RequestContext extends T2.j {
    protected RequestContext(okio.ByteString unknownFields) {
        super(unknownFields);
    }
}
