// io.opentelemetry.sdk.metrics.data.ExponentialHistogramPointData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExpHistogramPoint implements data.ExpHistogramPointSource {
    public final long startEpochNanos;
    public final long epochNanos;
    public final common.InstrumentationScope attributes;
    public final int scale;
    public final double sum;
    public final long count;
    public final long zeroCount;
    public final boolean hasMin;
    public final double min;
    public final boolean hasMax;
    public final double max;
    public final BucketCounts positiveBuckets;
    public final BucketCounts negativeBuckets;
    public final java.util.List exemplars;

    public ExpHistogramPoint(long startEpochNanos, long epochNanos, common.InstrumentationScope attributes, int scale, double sum, long count, long zeroCount, boolean hasMin, double min, boolean hasMax, double max, BucketCounts positiveBuckets, BucketCounts negativeBuckets, java.util.List exemplars) {
        this.startEpochNanos = startEpochNanos;
        this.epochNanos = epochNanos;
        this.attributes = attributes;
        this.scale = scale;
        this.sum = sum;
        this.count = count;
        this.zeroCount = zeroCount;
        this.hasMin = hasMin;
        this.min = min;
        this.hasMax = hasMax;
        this.max = max;
        this.positiveBuckets = positiveBuckets;
        this.negativeBuckets = negativeBuckets;
        this.exemplars = exemplars;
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
    public data.BucketCountsSource getPositiveBuckets() {
        return positiveBuckets;
    }

    @Override
    public data.BucketCountsSource getNegativeBuckets() {
        return negativeBuckets;
    }

    @Override
    public int getScale() {
        return scale;
    }

    @Override
    public long getZeroCount() {
        return zeroCount;
    }
}
