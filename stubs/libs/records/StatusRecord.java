// io.opentelemetry.sdk.trace.data.StatusData under the name the code calls; create(code, description)
// with the StatusCode unboxed by R8 to 1..3 (UNSET, OK, ERROR).
package records;

public interface StatusRecord {
    static StatusEntry create(int code, String description) {
        return new StatusEntry(code, description == null ? "" : description);
    }
}
