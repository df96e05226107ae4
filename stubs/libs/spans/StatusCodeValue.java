// Stand-in for disk-buffering's Wire-generated OTLP proto enum io.opentelemetry.proto.trace.v1.Status.StatusCode.
package spans;

public enum StatusCodeValue {
    STATUS_CODE_UNSET,
    STATUS_CODE_OK,
    STATUS_CODE_ERROR
}
