// An OpenTelemetry API interface that io.opentelemetry.sdk.SpanProcessorBridge extends; which one
// cannot be read from the code (it adds no members and nothing calls it), so it is an empty marker.
package m4;

public interface g_2 {
}
