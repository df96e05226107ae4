/*
 * Converts spans between a record form and a message form, in both directions. transformValue
 * turns a SpanRecord into a SpanMessage: it hex-decodes ids, copies events, links and attributes,
 * and stores how many of each were dropped. createAnnotationEntry reverses this and rebuilds a
 * SpanSnapshot with TraceContext objects, recovering each total as the kept count plus the dropped
 * count. buildFromMap groups messages into a TracesMessage through SpanCollector, and the small
 * accessors expose the levels of that nesting: groups, then scopes per resource group, then spans
 * per scope. INSTANCE is the shared instance, of the type that SpanCollector's variant 0 expects.
 */
package app.trace;

import records.EventEntry;
import records.EventRecord;
import records.LinkEntry;
import records.LinkRecord;
import records.SpanRecord;
import records.StatusEntry;
import records.StatusRecord;

import spans.EventMessage;
import spans.LinkMessage;
import spans.ResourceSpanGroup;
import spans.ScopeSpanGroup;
import spans.SpanKindValue;
import spans.SpanMessage;
import spans.SpanMessageBuilder;
import spans.StatusCodeValue;
import spans.StatusMessage;
import spans.TracesMessage;

import messages.RequestContext;

import bytes.EmptyAttributes;
import bytes.HexDecoder;

import common.CodeNames;
import common.InstrumentationScope;

import adapters.EntryCollector;
import checks.Checks;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayListBuilder;
import context.AttributeSet;
import context.TraceContext;
import annotations.AnnotationConverter;
import converters.AttributeConverter;
import encoding.TraceStateEncoder;
import enums.MetricTypeSwitch;
import snapshots.SpanSnapshot;
import streams.DataPointStream;
import summaries.SummaryData;

import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tracing.DefaultTraceState;
import tracing.Kind;
import tracing.SpanFlags;
import tracing.TraceStateData;

public final class SpanDataMapper extends AnnotationConverter {

    public static final SpanDataMapper INSTANCE = new SpanDataMapper();

    /**
     * Expects SummaryData keys whose values are maps from DataPointStream to span collections.
     * Variant 0 makes SpanCollector add one ResourceSpanGroup per key to out, and the list is then
     * wrapped with empty attributes.
     */
    @Override
    public Object buildFromMap(HashMap map) {
        ArrayList out = new ArrayList();
        map.forEach(new SpanCollector(this, out, 0));
        EmptyAttributes attributes = EmptyAttributes.EMPTY;
        Checks.verifyState();
        Checks.verifyArgument(out);
        return new TracesMessage(out, attributes);
    }

    /**
     * Rebuilds a scope's DataPointStream from the group's scope message and label, the reverse of
     * the toProtoAnnotation step SpanCollector uses when building.
     */
    @Override
    public DataPointStream getAnnotationClassId(Object obj) {
        ScopeSpanGroup req = (ScopeSpanGroup) obj;
        return fromProtoAnnotation(req.scope, req.label);
    }

    @Override
    public DataPointStream getAnnotationSourceId(Object obj) {
        return ((SpanRecord)obj).getStream();
    }

    @Override
    public List getAnnotationList(RequestContext requestContext) {
        return ((TracesMessage) requestContext).groups;
    }

    /**
     * Likewise rebuilds the resource's SummaryData from the group's resource message and label.
     */
    @Override
    public SummaryData getDescriptor(Object obj) {
        ResourceSpanGroup context = (ResourceSpanGroup) obj;
        return toAnnotationDescriptor(context.resource, context.label);
    }

    @Override
    public SummaryData getSourceDescriptor(Object obj) {
        return ((SpanRecord)obj).getSummary();
    }

    @Override
    public List getValueArguments(Object obj) {
        return ((ResourceSpanGroup) obj).scopes;
    }

    @Override
    public List getNestedValues(Object obj) {
        return ((ScopeSpanGroup) obj).spans;
    }

    /**
     * Takes a SpanMessage plus the resource and scope it belongs to. Events and links are
     * converted first. Only after that work does a null name, resource or scope throw
     * NullPointerException, and an unknown kind throw IllegalArgumentException.
     */
    @Override
    public Object createAnnotationEntry(Object obj, SummaryData summaryData, DataPointStream dataPointStream) {
        SpanMessage enc = (SpanMessage) obj;

        long startTs = enc.startNanos;
        // Starts with bits 1 and 2 set, standing for the start and end times, which this method
        // always has. The mask below adds bits 16, 4 and 8.
        byte updatedFlags = (byte) (1 | 2);

        List sourceEvents = enc.events;
        ArrayList out = new ArrayList(sourceEvents.size());
        for (EventMessage src : (List<EventMessage>) sourceEvents) {
            InstrumentationScope mapped = AttributeConverter.toAnnotationArguments(src.attributes);
            // Each event's recorded attribute total is the kept attributes plus the dropped ones;
            // for example, 3 kept and 2 dropped give 5.
            int attrTotal = src.droppedAttributes + ((AttributeSet)mapped).size();
            out.add(new EventEntry(src.name, mapped, src.nanos, attrTotal));
        }

        List xs = enc.links;
        ArrayList zs = new ArrayList(xs.size());
        for (LinkMessage x : (List<LinkMessage>) xs) {
            InstrumentationScope zsAttrs = AttributeConverter.toAnnotationArguments(x.attributes);
            int total = x.droppedAttributes + ((AttributeSet)zsAttrs).size();
            String traceIdStr = x.traceId.toHexString();
            String streamStr = x.spanId.toHexString();
            // Keeps the low eight bits as an index from 0 to 255 into SpanFlags.CACHE; for
            // example, flags 0x101 give index 1.
            int flagByte = (byte) (x.flags & 255) & 255;
            TraceContext traceContext = TraceContext.create(traceIdStr, streamStr, SpanFlags.CACHE[flagByte], android.support.v4.media.session.b_2.f0(x.traceState), false);
            LinkEntry linkEntry = new LinkEntry(traceContext, zsAttrs, total);
            zs.add(linkEntry);
        }

        String name = enc.name;
        if (name == null) throw new NullPointerException("Null name");

        SpanKindValue kind = enc.kind;
        Kind kindMapped;
        // Message kind ordinals 1 to 5 map to INTERNAL through CONSUMER, and ordinal 0 or any
        // other value throws. This is one step off from transformValue, which maps Kind ordinals 0
        // to 4 onto the same message kinds.
        switch (kind.ordinal()) {
            case 1 -> {
                kindMapped = Kind.INTERNAL;
            }
            case 2 -> {
                kindMapped = Kind.SERVER;
            }
            case 3 -> {
                kindMapped = Kind.CLIENT;
            }
            case 4 -> {
                kindMapped = Kind.PRODUCER;
            }
            case 5 -> {
                kindMapped = Kind.CONSUMER;
            }
            default -> throw new IllegalArgumentException("Unexpected enum constant: " + kind);
        }

        StatusMessage statusProto = enc.status;
        // A span without a status leaves this null and fails further down with the "Missing
        // required properties" error.
        StatusEntry annotationStatus = null;
        if (statusProto != null) {
            StatusCodeValue code = statusProto.code;
            int switchKey;
            // Status code ordinals 0, 1 and 2 become keys 1, 2 and 3 for StatusRecord.create.
            switch (code.ordinal()) {
                case 0 -> {
                    switchKey = 1;
                }
                case 1 -> {
                    switchKey = 2;
                }
                case 2 -> {
                    switchKey = 3;
                }
                default -> throw new IllegalArgumentException("Unexpected enum constant: " + code);
            }
            annotationStatus = StatusRecord.create(switchKey, statusProto.message);
            if (annotationStatus == null) throw new NullPointerException("Null status");
        }

        InstrumentationScope attrsMapped = AttributeConverter.toAnnotationArguments(enc.attributes);
        if (summaryData == null) throw new NullPointerException("Null resource");
        if (dataPointStream == null) throw new NullPointerException("Null instrumentationScopeInfo");

        String idA = enc.traceId.toHexString();
        String idB = enc.spanId.toHexString();
        int topFlags = (byte) (enc.flags & 255) & 255;
        TraceContext traceObj = TraceContext.create(idA, idB, SpanFlags.CACHE[topFlags], android.support.v4.media.session.b_2.f0(enc.traceState), false);
        // The parent context reuses the span's trace id together with the parent span id, but
        // always with default flags and the default trace state, because the message holds only
        // the parent's span id.
        TraceContext parentTraceObj = TraceContext.create(idA, enc.parentSpanId.toHexString(), SpanFlags.DEFAULT, DefaultTraceState.INSTANCE, false);

        int totalAttributes = ((AttributeSet) attrsMapped).size() + enc.droppedAttributes;
        int totalEvents = sourceEvents.size() + enc.droppedEvents;
        int totalLinks = xs.size() + enc.droppedLinks;

        // Evaluates to 31 (3 | 16 | 4 | 8), so every property bit is set and the outcome depends
        // only on whether a status was found.
        byte mask = (byte) ((byte) ((byte) (updatedFlags | 16) | 4) | 8);
        if (mask == 31 && annotationStatus != null) {
            return new SpanSnapshot(name, kindMapped, traceObj, parentTraceObj, annotationStatus, startTs, attrsMapped, out, zs, enc.endNanos, totalEvents, totalLinks, totalAttributes, summaryData, dataPointStream);
        }

        // Reached only when the status is null. With mask 31 every bit test below is false, so the
        // message reads "Missing required properties: status".
        StringBuilder sb = new StringBuilder();
        if (annotationStatus == null) sb.append(" status");
        if ((mask & 1) == 0) sb.append(" startEpochNanos");
        if ((mask & 2) == 0) sb.append(" endEpochNanos");
        if ((mask & 4) == 0) sb.append(" totalRecordedEvents");
        if ((mask & 8) == 0) sb.append(" totalRecordedLinks");
        if ((mask & 16) == 0) sb.append(" totalAttributeCount");
        throw new IllegalStateException("Missing required properties:" + sb);
    }

    /**
     * Fills a SpanMessageBuilder with times, events, links, ids, kind, status, attributes and
     * dropped counts, then builds the message together with the builder's unknown fields.
     */
    @Override
    public Object transformValue(Object obj) {
        SpanRecord classicSpan = (SpanRecord) obj;
        SpanMessageBuilder envelope = new SpanMessageBuilder();
        envelope.startNanos = classicSpan.getStartNanos();
        envelope.endNanos = classicSpan.getEndNanos();

        // A null event or link list is skipped here and counts as zero kept when the dropped
        // counts are computed below.
        if (classicSpan.getEvents() != null) {
            for (EventRecord annotation : (List<EventRecord>)classicSpan.getEvents()) {
                AbstractList eventList = envelope.events;
                EmptyAttributes noAtt = EmptyAttributes.EMPTY;
                ArrayListBuilder eventPayload = new ArrayListBuilder();
                long nanos = annotation.getNanos();
                String eventName = annotation.getName();
                // The dropped count is the total minus the kept count; for example, a total of 10
                // with 7 kept gives 3. createAnnotationEntry adds them back to recover 10.
                int dropped = annotation.getTotalAttributeCount() - annotation.getAttributes().size();
                InstrumentationScope eventAttributes = annotation.getAttributes();
                ArrayList collected = new ArrayList();
                eventAttributes.forEach(new EntryCollector(12, collected));
                eventPayload.addAll(collected);
                eventList.add(new EventMessage(nanos, eventName, eventPayload, dropped, noAtt));
            }
        }

        if (classicSpan.getLinks() != null) {
            for (LinkRecord linkA : (List<LinkRecord>)classicSpan.getLinks()) {
                AbstractList targetList = envelope.links;
                EmptyAttributes noAtt = EmptyAttributes.EMPTY;
                ArrayListBuilder linkPayload = new ArrayListBuilder();
                // The cast requires each LinkRecord to be a LinkEntry; any other implementation
                // throws ClassCastException here.
                LinkEntry annotationLink = (LinkEntry)linkA;
                TraceContext linkContext = annotationLink.context;

                EmptyAttributes stateAtt = HexDecoder.decode(linkContext.traceId);
                EmptyAttributes rootAtt = HexDecoder.decode(linkContext.spanId);
                // The flags value is masked to 0 to 255, the same index range
                // createAnnotationEntry reads back.
                int mask = linkContext.flags.value & 0xFF;
                InstrumentationScope linkAttributes = annotationLink.attributes;
                ArrayList collected = new ArrayList();
                linkAttributes.forEach(new EntryCollector(12, collected));
                linkPayload.addAll(collected);
                int size = linkAttributes.size();
                int dropped = annotationLink.totalAttributeCount - size;
                TraceStateData linkState = linkContext.state;
                // An empty trace state is written as the empty string instead of going through the
                // encoder; the span's own state below follows the same rule.
                String extra = linkState.entries.isEmpty() ? "" : TraceStateEncoder.encode(linkState);

                targetList.add(new LinkMessage(stateAtt, rootAtt, extra, linkPayload, dropped, mask, noAtt));
            }
        }

        envelope.traceId = HexDecoder.decode(((TraceContext) classicSpan.getContext()).traceId);
        envelope.spanId = HexDecoder.decode(((TraceContext) classicSpan.getContext()).spanId);
        envelope.flags = ((TraceContext) classicSpan.getContext()).flags.value;
        envelope.parentSpanId = HexDecoder.decode(((TraceContext) classicSpan.getParentContext()).spanId);
        envelope.name = classicSpan.getName();

        // Kind ordinals 0 to 4 map to SPAN_KIND_INTERNAL through SPAN_KIND_CONSUMER; the reverse
        // mapping in createAnnotationEntry reads these as ordinals 1 to 5.
        Kind kind = classicSpan.getKind();
        SpanKindValue enumKind;
        switch (kind.ordinal()) {
            case 0 -> {
                enumKind = SpanKindValue.SPAN_KIND_INTERNAL;
            }
            case 1 -> {
                enumKind = SpanKindValue.SPAN_KIND_SERVER;
            }
            case 2 -> {
                enumKind = SpanKindValue.SPAN_KIND_CLIENT;
            }
            case 3 -> {
                enumKind = SpanKindValue.SPAN_KIND_PRODUCER;
            }
            case 4 -> {
                enumKind = SpanKindValue.SPAN_KIND_CONSUMER;
            }
            default -> throw new IllegalArgumentException("Unexpected enum constant: " + kind);
        }

        envelope.kind = enumKind;

        StatusRecord stateA = classicSpan.getStatus();
        EmptyAttributes noAtt = EmptyAttributes.EMPTY;
        StatusCodeValue outCode = StatusCodeValue.STATUS_CODE_UNSET;
        // The status must be a StatusEntry. Its numeric code selects UNSET, OK or ERROR through
        // MetricTypeSwitch.ordinal, and any other result throws with the code's name.
        StatusEntry castSpan = (StatusEntry)stateA;
        String outMsg = castSpan.description;
        int statusCode = castSpan.code;

        switch (MetricTypeSwitch.ordinal(statusCode)) {
            case 0 -> outCode = StatusCodeValue.STATUS_CODE_UNSET;
            case 1 -> outCode = StatusCodeValue.STATUS_CODE_OK;
            case 2 -> outCode = StatusCodeValue.STATUS_CODE_ERROR;
            default -> throw new IllegalArgumentException("Unexpected enum constant: ".concat(CodeNames.nameOf(statusCode)));
        }

        envelope.status = new StatusMessage(outMsg, outCode, noAtt);
        AbstractCollection attrBuilderEnv = envelope.attributes;
        InstrumentationScope scope = classicSpan.getAttributes();
        ArrayList attrListHolder = new ArrayList();
        scope.forEach(new EntryCollector(12, attrListHolder));
        attrBuilderEnv.addAll(attrListHolder);

        int total = classicSpan.getTotalAttributeCount();
        int scopeSize = classicSpan.getAttributes().size();
        envelope.droppedAttributes = total - scopeSize;

        int totalEvents = classicSpan.getTotalEventCount();
        List events = classicSpan.getEvents();
        // A null events list counts as zero kept, so every recorded event is reported as dropped;
        // for example, a total of 4 gives 4 dropped.
        int eventCount = events == null ? 0 : events.size();
        envelope.droppedEvents = totalEvents - eventCount;

        int totalLinks = classicSpan.getTotalLinkCount();
        List links = classicSpan.getLinks();
        envelope.droppedLinks = totalLinks - (links != null ? links.size() : 0);
        TraceStateData predStore = ((TraceContext) classicSpan.getContext()).state;
        envelope.traceState = predStore.entries.isEmpty() ? "" : TraceStateEncoder.encode(predStore);

        return new SpanMessage(envelope, envelope.unknownFields());
    }
}
