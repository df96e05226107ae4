// io.opentelemetry.sdk.trace.data.LinkData under the name the code calls (its one implementation is
// records.LinkEntry).
package records;

public interface LinkRecord {
}
