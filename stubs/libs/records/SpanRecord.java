// io.opentelemetry.sdk.trace.data.SpanData under the name the code calls (getStream =
// getInstrumentationScopeInfo, getSummary = getResource, getContext / getParentContext = the span
// contexts as context.TraceContext).
package records;

import common.InstrumentationScope;

import java.util.List;

public interface SpanRecord {
    streams.DataPointStream getStream();

    summaries.SummaryData getSummary();

    String getName();

    tracing.Kind getKind();

    Object getContext();

    Object getParentContext();

    StatusRecord getStatus();

    long getStartNanos();

    long getEndNanos();

    InstrumentationScope getAttributes();

    List getEvents();

    List getLinks();

    int getTotalAttributeCount();

    int getTotalEventCount();

    int getTotalLinkCount();
}
