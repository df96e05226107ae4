// io.opentelemetry.sdk.resources.Resource under the name the code calls: holds the H5.a stand-in;
// label = schema URL.
package summaries;

public class SummaryData {
    public final H5.a resource;
    public final String label;

    public SummaryData(H5.a resource) {
        this.resource = resource;
        this.label = resource.a_2;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SummaryData && ((SummaryData) other).resource.resource.equals(resource.resource);
    }

    @Override
    public int hashCode() {
        return resource.resource.hashCode();
    }
}
