// An OpenTelemetry type the code names only in an instance check (app/telemetry/http/RetryFilter
// kind 2); not identified, so it stands here as a name alone.
package b5;

public class c_2 {
}
