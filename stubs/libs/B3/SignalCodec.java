// Helper of the disk-buffering stand-ins (B3.l_2, B3.d_2): turns a batch of spans or log records
// into bytes for a cache file and back, in a plain binary form of this stand-in's own
// (DataOutputStream; version 1). Read-back records carry every field the OTLP exporters send.
package B3;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.AttributeType;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.api.common.Value;
import io.opentelemetry.api.logs.Severity;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.api.trace.TraceFlags;
import io.opentelemetry.api.trace.TraceState;
import io.opentelemetry.api.trace.TraceStateBuilder;
import io.opentelemetry.sdk.common.InstrumentationLibraryInfo;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.common.InstrumentationScopeInfoBuilder;
import io.opentelemetry.sdk.logs.data.Body;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.resources.Resource;
import io.opentelemetry.sdk.trace.data.EventData;
import io.opentelemetry.sdk.trace.data.LinkData;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.data.StatusData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SignalCodec {
    private static final int VERSION = 1;

    private SignalCodec() {
    }

    // ---- spans ----

    public static byte[] spansToBytes(Collection<?> spans) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(VERSION);
            out.writeInt(spans.size());
            for (Object item : spans) {
                SpanData span = (SpanData) item;
                writeString(out, span.getName());
                out.writeInt(span.getKind().ordinal());
                writeSpanContext(out, span.getSpanContext());
                writeSpanContext(out, span.getParentSpanContext());
                out.writeInt(span.getStatus().getStatusCode().ordinal());
                writeString(out, span.getStatus().getDescription());
                out.writeLong(span.getStartEpochNanos());
                out.writeLong(span.getEndEpochNanos());
                out.writeBoolean(span.hasEnded());
                writeAttributes(out, span.getAttributes());
                out.writeInt(span.getTotalAttributeCount());
                out.writeInt(span.getEvents().size());
                for (EventData event : span.getEvents()) {
                    writeString(out, event.getName());
                    out.writeLong(event.getEpochNanos());
                    writeAttributes(out, event.getAttributes());
                    out.writeInt(event.getTotalAttributeCount());
                }
                out.writeInt(span.getTotalRecordedEvents());
                out.writeInt(span.getLinks().size());
                for (LinkData link : span.getLinks()) {
                    writeSpanContext(out, link.getSpanContext());
                    writeAttributes(out, link.getAttributes());
                    out.writeInt(link.getTotalAttributeCount());
                }
                out.writeInt(span.getTotalRecordedLinks());
                writeResource(out, span.getResource());
                writeScope(out, span.getInstrumentationScopeInfo());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<SpanData> spansFromBytes(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            checkVersion(in);
            int count = in.readInt();
            List<SpanData> spans = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                StoredSpan span = new StoredSpan();
                span.name = readString(in);
                span.kind = SpanKind.values()[in.readInt()];
                span.spanContext = readSpanContext(in);
                span.parentSpanContext = readSpanContext(in);
                StatusCode code = StatusCode.values()[in.readInt()];
                span.status = StatusData.create(code, readString(in));
                span.startEpochNanos = in.readLong();
                span.endEpochNanos = in.readLong();
                span.hasEnded = in.readBoolean();
                span.attributes = readAttributes(in);
                span.totalAttributeCount = in.readInt();
                int events = in.readInt();
                span.events = new ArrayList<>(events);
                for (int e = 0; e < events; e++) {
                    String name = readString(in);
                    long epochNanos = in.readLong();
                    Attributes attributes = readAttributes(in);
                    span.events.add(EventData.create(epochNanos, name, attributes, in.readInt()));
                }
                span.totalRecordedEvents = in.readInt();
                int links = in.readInt();
                span.links = new ArrayList<>(links);
                for (int l = 0; l < links; l++) {
                    SpanContext context = readSpanContext(in);
                    Attributes attributes = readAttributes(in);
                    span.links.add(LinkData.create(context, attributes, in.readInt()));
                }
                span.totalRecordedLinks = in.readInt();
                span.resource = readResource(in);
                span.scope = readScope(in);
                spans.add(span);
            }
            return spans;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- log records ----

    public static byte[] logsToBytes(Collection<?> logs) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(VERSION);
            out.writeInt(logs.size());
            for (Object item : logs) {
                LogRecordData log = (LogRecordData) item;
                writeResource(out, log.getResource());
                writeScope(out, log.getInstrumentationScopeInfo());
                out.writeLong(log.getTimestampEpochNanos());
                out.writeLong(log.getObservedTimestampEpochNanos());
                writeSpanContext(out, log.getSpanContext());
                out.writeInt(log.getSeverity().ordinal());
                writeString(out, log.getSeverityText());
                Value<?> body = log.getBodyValue();
                writeString(out, body == null ? null : body.asString());
                writeAttributes(out, log.getAttributes());
                out.writeInt(log.getTotalAttributeCount());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List<LogRecordData> logsFromBytes(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            checkVersion(in);
            int count = in.readInt();
            List<LogRecordData> logs = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                StoredLog log = new StoredLog();
                log.resource = readResource(in);
                log.scope = readScope(in);
                log.timestampEpochNanos = in.readLong();
                log.observedTimestampEpochNanos = in.readLong();
                log.spanContext = readSpanContext(in);
                log.severity = Severity.values()[in.readInt()];
                log.severityText = readString(in);
                log.body = readString(in);
                log.attributes = readAttributes(in);
                log.totalAttributeCount = in.readInt();
                logs.add(log);
            }
            return logs;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- shared parts ----

    private static void checkVersion(DataInputStream in) throws IOException {
        int version = in.readInt();
        if (version != VERSION) {
            throw new IOException("unknown cache file version " + version);
        }
    }

    private static void writeString(DataOutputStream out, String value) throws IOException {
        if (value == null) {
            out.writeInt(-1);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readString(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeSpanContext(DataOutputStream out, SpanContext context) throws IOException {
        writeString(out, context.getTraceId());
        writeString(out, context.getSpanId());
        out.writeByte(context.getTraceFlags().asByte());
        out.writeBoolean(context.isRemote());
        Map<String, String> state = context.getTraceState().asMap();
        out.writeInt(state.size());
        for (Map.Entry<String, String> entry : state.entrySet()) {
            writeString(out, entry.getKey());
            writeString(out, entry.getValue());
        }
    }

    private static SpanContext readSpanContext(DataInputStream in) throws IOException {
        String traceId = readString(in);
        String spanId = readString(in);
        TraceFlags flags = TraceFlags.fromByte(in.readByte());
        boolean remote = in.readBoolean();
        int entries = in.readInt();
        TraceStateBuilder state = TraceState.builder();
        for (int index = 0; index < entries; index++) {
            state.put(readString(in), readString(in));
        }
        return remote
            ? SpanContext.createFromRemoteParent(traceId, spanId, flags, state.build())
            : SpanContext.create(traceId, spanId, flags, state.build());
    }

    private static void writeAttributes(DataOutputStream out, Attributes attributes) throws IOException {
        Map<AttributeKey<?>, Object> map = attributes.asMap();
        out.writeInt(map.size());
        for (Map.Entry<AttributeKey<?>, Object> entry : map.entrySet()) {
            AttributeKey<?> key = entry.getKey();
            Object value = entry.getValue();
            writeString(out, key.getKey());
            AttributeType type = key.getType();
            switch (type) {
                case BOOLEAN:
                    out.writeInt(1);
                    out.writeBoolean((Boolean) value);
                    break;
                case LONG:
                    out.writeInt(2);
                    out.writeLong((Long) value);
                    break;
                case DOUBLE:
                    out.writeInt(3);
                    out.writeDouble((Double) value);
                    break;
                case STRING_ARRAY:
                case BOOLEAN_ARRAY:
                case LONG_ARRAY:
                case DOUBLE_ARRAY: {
                    List<?> list = (List<?>) value;
                    out.writeInt(type == AttributeType.STRING_ARRAY ? 4 : type == AttributeType.BOOLEAN_ARRAY ? 5 : type == AttributeType.LONG_ARRAY ? 6 : 7);
                    out.writeInt(list.size());
                    for (Object element : list) {
                        if (type == AttributeType.STRING_ARRAY) {
                            writeString(out, (String) element);
                        } else if (type == AttributeType.BOOLEAN_ARRAY) {
                            out.writeBoolean((Boolean) element);
                        } else if (type == AttributeType.LONG_ARRAY) {
                            out.writeLong((Long) element);
                        } else {
                            out.writeDouble((Double) element);
                        }
                    }
                    break;
                }
                default:
                    out.writeInt(0);
                    writeString(out, String.valueOf(value));
                    break;
            }
        }
    }

    private static Attributes readAttributes(DataInputStream in) throws IOException {
        int size = in.readInt();
        AttributesBuilder builder = Attributes.builder();
        for (int index = 0; index < size; index++) {
            String key = readString(in);
            int type = in.readInt();
            switch (type) {
                case 1:
                    builder.put(AttributeKey.booleanKey(key), in.readBoolean());
                    break;
                case 2:
                    builder.put(AttributeKey.longKey(key), in.readLong());
                    break;
                case 3:
                    builder.put(AttributeKey.doubleKey(key), in.readDouble());
                    break;
                case 4: {
                    int n = in.readInt();
                    List<String> values = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) {
                        values.add(readString(in));
                    }
                    builder.put(AttributeKey.stringArrayKey(key), values);
                    break;
                }
                case 5: {
                    int n = in.readInt();
                    List<Boolean> values = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) {
                        values.add(in.readBoolean());
                    }
                    builder.put(AttributeKey.booleanArrayKey(key), values);
                    break;
                }
                case 6: {
                    int n = in.readInt();
                    List<Long> values = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) {
                        values.add(in.readLong());
                    }
                    builder.put(AttributeKey.longArrayKey(key), values);
                    break;
                }
                case 7: {
                    int n = in.readInt();
                    List<Double> values = new ArrayList<>(n);
                    for (int i = 0; i < n; i++) {
                        values.add(in.readDouble());
                    }
                    builder.put(AttributeKey.doubleArrayKey(key), values);
                    break;
                }
                default:
                    builder.put(AttributeKey.stringKey(key), readString(in));
                    break;
            }
        }
        return builder.build();
    }

    private static void writeResource(DataOutputStream out, Resource resource) throws IOException {
        writeString(out, resource.getSchemaUrl());
        writeAttributes(out, resource.getAttributes());
    }

    private static Resource readResource(DataInputStream in) throws IOException {
        String schemaUrl = readString(in);
        return Resource.create(readAttributes(in), schemaUrl);
    }

    private static void writeScope(DataOutputStream out, InstrumentationScopeInfo scope) throws IOException {
        writeString(out, scope.getName());
        writeString(out, scope.getVersion());
        writeString(out, scope.getSchemaUrl());
        writeAttributes(out, scope.getAttributes());
    }

    private static InstrumentationScopeInfo readScope(DataInputStream in) throws IOException {
        InstrumentationScopeInfoBuilder builder = InstrumentationScopeInfo.builder(readString(in));
        String version = readString(in);
        if (version != null) {
            builder.setVersion(version);
        }
        String schemaUrl = readString(in);
        if (schemaUrl != null) {
            builder.setSchemaUrl(schemaUrl);
        }
        return builder.setAttributes(readAttributes(in)).build();
    }

    private static final class StoredSpan implements SpanData {
        String name;
        SpanKind kind;
        SpanContext spanContext;
        SpanContext parentSpanContext;
        StatusData status;
        long startEpochNanos;
        long endEpochNanos;
        boolean hasEnded;
        Attributes attributes;
        int totalAttributeCount;
        List<EventData> events;
        int totalRecordedEvents;
        List<LinkData> links;
        int totalRecordedLinks;
        Resource resource;
        InstrumentationScopeInfo scope;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public SpanKind getKind() {
            return kind;
        }

        @Override
        public SpanContext getSpanContext() {
            return spanContext;
        }

        @Override
        public SpanContext getParentSpanContext() {
            return parentSpanContext;
        }

        @Override
        public StatusData getStatus() {
            return status;
        }

        @Override
        public long getStartEpochNanos() {
            return startEpochNanos;
        }

        @Override
        public Attributes getAttributes() {
            return attributes;
        }

        @Override
        public List<EventData> getEvents() {
            return events;
        }

        @Override
        public List<LinkData> getLinks() {
            return links;
        }

        @Override
        public long getEndEpochNanos() {
            return endEpochNanos;
        }

        @Override
        public boolean hasEnded() {
            return hasEnded;
        }

        @Override
        public int getTotalRecordedEvents() {
            return totalRecordedEvents;
        }

        @Override
        public int getTotalRecordedLinks() {
            return totalRecordedLinks;
        }

        @Override
        public int getTotalAttributeCount() {
            return totalAttributeCount;
        }

        @Override
        @SuppressWarnings("deprecation")
        public InstrumentationLibraryInfo getInstrumentationLibraryInfo() {
            return InstrumentationLibraryInfo.create(scope.getName(), scope.getVersion(), scope.getSchemaUrl());
        }

        @Override
        public InstrumentationScopeInfo getInstrumentationScopeInfo() {
            return scope;
        }

        @Override
        public Resource getResource() {
            return resource;
        }
    }

    private static final class StoredLog implements LogRecordData {
        Resource resource;
        InstrumentationScopeInfo scope;
        long timestampEpochNanos;
        long observedTimestampEpochNanos;
        SpanContext spanContext;
        Severity severity;
        String severityText;
        String body;
        Attributes attributes;
        int totalAttributeCount;

        @Override
        public Resource getResource() {
            return resource;
        }

        @Override
        public InstrumentationScopeInfo getInstrumentationScopeInfo() {
            return scope;
        }

        @Override
        public long getTimestampEpochNanos() {
            return timestampEpochNanos;
        }

        @Override
        public long getObservedTimestampEpochNanos() {
            return observedTimestampEpochNanos;
        }

        @Override
        public SpanContext getSpanContext() {
            return spanContext;
        }

        @Override
        public Severity getSeverity() {
            return severity;
        }

        @Override
        public String getSeverityText() {
            return severityText;
        }

        @Override
        @SuppressWarnings("deprecation")
        public Body getBody() {
            return body == null ? Body.empty() : Body.string(body);
        }

        @Override
        public Value<?> getBodyValue() {
            return body == null ? null : Value.of(body);
        }

        @Override
        public Attributes getAttributes() {
            return attributes;
        }

        @Override
        public int getTotalAttributeCount() {
            return totalAttributeCount;
        }
    }
}
