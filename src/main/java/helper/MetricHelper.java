// The helpers of disk-buffering's MetricDataMapper that MetricDataMapper.java calls (number points,
// exemplars, attributes and temporality, each way between the SDK data and the OTLP proto
// stand-ins), written from the callers under the name the code calls. Temporality is R8-unboxed:
// 1 = DELTA, 2 = CUMULATIVE.
package helper;

import common.InstrumentationScope;
import context.AttributeSet;
import data.BucketSource;
import data.NumberSource;
import metricdata.ExemplarData;
import okio.ByteString;
import proto.AggregationTemporality;
import proto.MetricFieldRequest;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricHelper {
    private MetricHelper() {
    }

    /** io.opentelemetry.proto.metrics.v1.Exemplar stand-in (plain data class). */
    public static final class ExemplarMessage extends T2.j {
        public final List filteredAttributes;
        public final long timeUnixNano;
        public final Double asDouble;
        public final Long asInt;
        public final ByteString spanId;
        public final ByteString traceId;

        public ExemplarMessage(List filteredAttributes, long timeUnixNano, Double asDouble, Long asInt, ByteString spanId, ByteString traceId, ByteString unknownFields) {
            super(unknownFields);
            this.filteredAttributes = filteredAttributes;
            this.timeUnixNano = timeUnixNano;
            this.asDouble = asDouble;
            this.asInt = asInt;
            this.spanId = spanId;
            this.traceId = traceId;
        }
    }

    /** The SDK's ImmutableLongExemplarData / ImmutableDoubleExemplarData. */
    public static final class Exemplar implements ExemplarData {
        private final long epochNanos;
        private final InstrumentationScope filteredAttributes;
        private final String traceId;
        private final String spanId;
        private final Number value;

        public Exemplar(long epochNanos, InstrumentationScope filteredAttributes, String traceId, String spanId, Number value) {
            this.epochNanos = epochNanos;
            this.filteredAttributes = filteredAttributes;
            this.traceId = traceId;
            this.spanId = spanId;
            this.value = value;
        }

        @Override public long getEpochNanos() { return epochNanos; }
        @Override public InstrumentationScope getFilteredAttributes() { return filteredAttributes; }
        @Override public String getTraceId() { return traceId; }
        @Override public String getSpanId() { return spanId; }
        @Override public Number getValue() { return value; }
    }

    /** The SDK's ImmutableLongPointData. */
    public static final class LongPoint implements NumberSource {
        private final long start;
        private final long epoch;
        private final InstrumentationScope attributes;
        private final List exemplars;
        private final long value;

        public LongPoint(long start, long epoch, InstrumentationScope attributes, List exemplars, long value) {
            this.start = start;
            this.epoch = epoch;
            this.attributes = attributes;
            this.exemplars = exemplars;
            this.value = value;
        }

        @Override public long getStartEpochNanos() { return start; }
        @Override public long getEpochNanos() { return epoch; }
        @Override public InstrumentationScope getAttributes() { return attributes; }
        @Override public List getExemplars() { return exemplars; }
        @Override public long getValue() { return value; }
    }

    /** The SDK's ImmutableDoublePointData. */
    public static final class DoublePoint implements BucketSource {
        private final long start;
        private final long epoch;
        private final InstrumentationScope attributes;
        private final List exemplars;
        private final double value;

        public DoublePoint(long start, long epoch, InstrumentationScope attributes, List exemplars, double value) {
            this.start = start;
            this.epoch = epoch;
            this.attributes = attributes;
            this.exemplars = exemplars;
            this.value = value;
        }

        @Override public long getStartEpochNanos() { return start; }
        @Override public long getEpochNanos() { return epoch; }
        @Override public InstrumentationScope getAttributes() { return attributes; }
        @Override public List getExemplars() { return exemplars; }
        @Override public double getValue() { return value; }
    }

    private static InstrumentationScope attributes(List keyValues) {
        return AttributeSet.of(annotations.AnnotationUtilsKtKt.toAnnotationArguments(keyValues));
    }

    public static List toAttributeProtos(io.opentelemetry.api.common.Attributes attributes) {
        ArrayList out = new ArrayList();
        attributes.forEach(new F5.k(12, out));
        return out;
    }

    public static int toTemporality(AggregationTemporality temporality) {
        switch (temporality) {
            case AGGREGATION_TEMPORALITY_DELTA:
                return 1;
            case AGGREGATION_TEMPORALITY_CUMULATIVE:
                return 2;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + temporality);
        }
    }

    public static AggregationTemporality toTemporalityProto(int temporality) {
        switch (temporality) {
            case 1:
                return AggregationTemporality.AGGREGATION_TEMPORALITY_DELTA;
            case 2:
                return AggregationTemporality.AGGREGATION_TEMPORALITY_CUMULATIVE;
            default:
                throw new IllegalArgumentException("Unexpected enum constant: " + temporality);
        }
    }

    public static ArrayList toExemplars(List exemplarMessages) {
        ArrayList out = new ArrayList(exemplarMessages.size());
        for (ExemplarMessage message : (List<ExemplarMessage>) exemplarMessages) {
            Number value = message.asInt != null ? (Number) message.asInt : (Number) message.asDouble;
            out.add(new Exemplar(message.timeUnixNano, attributes(message.filteredAttributes), message.traceId.hex(), message.spanId.hex(), value));
        }
        return out;
    }

    public static ExemplarMessage toExemplarProto(ExemplarData exemplar) {
        Number value = exemplar.getValue();
        Long asInt = value instanceof Long ? (Long) value : null;
        Double asDouble = value instanceof Long ? null : (value == null ? null : value.doubleValue());
        return new ExemplarMessage(toAttributeProtos(exemplar.getFilteredAttributes()), exemplar.getEpochNanos(), asDouble, asInt,
                ByteString.decodeHex(exemplar.getSpanId()), ByteString.decodeHex(exemplar.getTraceId()), ByteString.EMPTY);
    }

    public static ArrayList toLongPoints(List points) {
        ArrayList out = new ArrayList(points.size());
        for (MetricFieldRequest point : (List<MetricFieldRequest>) points) {
            long value = point.asInt != null ? point.asInt : 0L;
            out.add(new LongPoint(point.startTimeUnixNano, point.timeUnixNano, attributes(point.attributes), toExemplars(point.exemplars), value));
        }
        return out;
    }

    public static ArrayList toDoublePoints(List points) {
        ArrayList out = new ArrayList(points.size());
        for (MetricFieldRequest point : (List<MetricFieldRequest>) points) {
            double value = point.asDouble != null ? point.asDouble : 0.0;
            out.add(new DoublePoint(point.startTimeUnixNano, point.timeUnixNano, attributes(point.attributes), toExemplars(point.exemplars), value));
        }
        return out;
    }

    private static List exemplarProtos(List exemplars) {
        ArrayList out = new ArrayList();
        if (exemplars != null) {
            for (ExemplarData exemplar : (List<ExemplarData>) exemplars) {
                out.add(toExemplarProto(exemplar));
            }
        }
        return out;
    }

    public static MetricFieldRequest toLongPointProto(NumberSource point) {
        return new MetricFieldRequest(toAttributeProtos(point.getAttributes()), point.getStartEpochNanos(), point.getEpochNanos(),
                null, point.getValue(), exemplarProtos(point.getExemplars()), 0, ByteString.EMPTY);
    }

    public static MetricFieldRequest toDoublePointProto(BucketSource point) {
        return new MetricFieldRequest(toAttributeProtos(point.getAttributes()), point.getStartEpochNanos(), point.getEpochNanos(),
                point.getValue(), null, exemplarProtos(point.getExemplars()), 0, ByteString.EMPTY);
    }
}
