// io.opentelemetry.sdk.trace.data.ImmutableLinkData (LinkData.create) under the name the code calls:
// span context, attributes, total attribute count.
package records;

import common.InstrumentationScope;
import context.TraceContext;

public final class LinkEntry implements LinkRecord {
    public final TraceContext context;
    public final InstrumentationScope attributes;
    public final int totalAttributeCount;

    public LinkEntry(TraceContext context, InstrumentationScope attributes, int totalAttributeCount) {
        this.context = context;
        this.attributes = attributes;
        this.totalAttributeCount = totalAttributeCount;
    }
}
