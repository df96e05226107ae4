// io.opentelemetry.sdk.metrics.data.HistogramPointData (ImmutableHistogramPointData.create; count = the sum of the bucket counts) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NumberDataPoint implements data.GaugePointSource {
    public final long startEpochNanos;
    public final long epochNanos;
    public final common.InstrumentationScope attributes;
    public final double sum;
    public final boolean hasMin;
    public final double min;
    public final boolean hasMax;
    public final double max;
    public final java.util.List boundaries;
    public final java.util.List counts;
    public final java.util.List exemplars;
    public final long count;

    public NumberDataPoint(long startEpochNanos, long epochNanos, common.InstrumentationScope attributes, double sum, boolean hasMin, double min, boolean hasMax, double max, java.util.List boundaries, java.util.List counts, java.util.List exemplars, long count) {
        this.startEpochNanos = startEpochNanos;
        this.epochNanos = epochNanos;
        this.attributes = attributes;
        this.sum = sum;
        this.hasMin = hasMin;
        this.min = min;
        this.hasMax = hasMax;
        this.max = max;
        this.boundaries = boundaries;
        this.counts = counts;
        this.exemplars = exemplars;
        this.count = count;
    }

    @Override
    public long getStartEpochNanos() {
        return startEpochNanos;
    }

    @Override
    public long getEpochNanos() {
        return epochNanos;
    }

    @Override
    public common.InstrumentationScope getAttributes() {
        return attributes;
    }

    @Override
    public java.util.List getExemplars() {
        return exemplars;
    }

    @Override
    public long getCount() {
        return count;
    }

    @Override
    public double getSum() {
        return sum;
    }

    @Override
    public boolean hasMin() {
        return hasMin;
    }

    @Override
    public double getMin() {
        return min;
    }

    @Override
    public boolean hasMax() {
        return hasMax;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public java.util.List getCounts() {
        return counts;
    }

    @Override
    public java.util.List getBoundaries() {
        return boundaries;
    }

    public static NumberDataPoint create(long startEpochNanos, long epochNanos, common.InstrumentationScope attributes, double sum, boolean hasMin, double min, boolean hasMax, double max, java.util.List boundaries, java.util.List counts, java.util.List exemplars) {
        long count = 0;
        for (Object c : counts) {
            count += ((Number) c).longValue();
        }
        return new NumberDataPoint(startEpochNanos, epochNanos, attributes, sum, hasMin, min, hasMax, max, boundaries, counts, exemplars, count);
    }
}
