// disk-buffering's SpanDataImpl (AutoValue, a SpanData) under the name the code calls.
package snapshots;

import common.InstrumentationScope;
import context.TraceContext;

import java.util.List;

import records.SpanRecord;
import records.StatusEntry;
import records.StatusRecord;
import streams.DataPointStream;
import summaries.SummaryData;
import tracing.Kind;

public final class SpanSnapshot implements SpanRecord {
    public final String name;
    public final Kind kind;
    public final TraceContext context;
    public final TraceContext parentContext;
    public final StatusEntry status;
    public final long startNanos;
    public final InstrumentationScope attributes;
    @SuppressWarnings("rawtypes")
    public final List events;
    @SuppressWarnings("rawtypes")
    public final List links;
    public final long endNanos;
    public final int totalEventCount;
    public final int totalLinkCount;
    public final int totalAttributeCount;
    public final SummaryData resource;
    public final DataPointStream scope;

    @SuppressWarnings("rawtypes")
    public SpanSnapshot(String name, Kind kind, TraceContext context, TraceContext parentContext, StatusEntry status,
            long startNanos, InstrumentationScope attributes, List events, List links, long endNanos,
            int totalEventCount, int totalLinkCount, int totalAttributeCount, SummaryData resource, DataPointStream scope) {
        this.name = name;
        this.kind = kind;
        this.context = context;
        this.parentContext = parentContext;
        this.status = status;
        this.startNanos = startNanos;
        this.attributes = attributes;
        this.events = events;
        this.links = links;
        this.endNanos = endNanos;
        this.totalEventCount = totalEventCount;
        this.totalLinkCount = totalLinkCount;
        this.totalAttributeCount = totalAttributeCount;
        this.resource = resource;
        this.scope = scope;
    }

    @Override public DataPointStream getStream() { return scope; }
    @Override public SummaryData getSummary() { return resource; }
    @Override public String getName() { return name; }
    @Override public Kind getKind() { return kind; }
    @Override public Object getContext() { return context; }
    @Override public Object getParentContext() { return parentContext; }
    @Override public StatusRecord getStatus() { return status; }
    @Override public long getStartNanos() { return startNanos; }
    @Override public long getEndNanos() { return endNanos; }
    @Override public InstrumentationScope getAttributes() { return attributes; }
    @SuppressWarnings("rawtypes") @Override public List getEvents() { return events; }
    @SuppressWarnings("rawtypes") @Override public List getLinks() { return links; }
    @Override public int getTotalAttributeCount() { return totalAttributeCount; }
    @Override public int getTotalEventCount() { return totalEventCount; }
    @Override public int getTotalLinkCount() { return totalLinkCount; }
}
