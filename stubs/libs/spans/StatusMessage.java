// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.Status
// (plain data class).
package spans;

import okio.ByteString;

public final class StatusMessage extends T2.j {
    public final String message;
    public final StatusCodeValue code;

    public StatusMessage(String message, StatusCodeValue code, ByteString unknownFields) {
        super(unknownFields);
        this.message = message;
        this.code = code;
    }
}
