// An OpenTelemetry type (not identified) whose boolean field k the code reads
// (app/telemetry/http/RetryFilter default kind: true when k is false).
package p4;

public class g_2 {
    public boolean k;
}
