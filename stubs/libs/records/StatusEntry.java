// io.opentelemetry.sdk.trace.data.ImmutableStatusData under the name the code calls: code (1..3 =
// UNSET, OK, ERROR) and description.
package records;

public final class StatusEntry implements StatusRecord {
    public final int code;
    public final String description;

    public StatusEntry(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
