// Stand-in for disk-buffering's Wire-generated OTLP proto enum
// io.opentelemetry.proto.metrics.v1.AggregationTemporality.
package proto;

public enum AggregationTemporality {
    AGGREGATION_TEMPORALITY_UNSPECIFIED,
    AGGREGATION_TEMPORALITY_DELTA,
    AGGREGATION_TEMPORALITY_CUMULATIVE
}
