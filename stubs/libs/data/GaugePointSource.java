// io.opentelemetry.sdk.metrics.data.HistogramPointData under the name the code calls.
package data;

@SuppressWarnings("rawtypes")
public interface GaugePointSource {
    long getStartEpochNanos();
    long getEpochNanos();
    common.InstrumentationScope getAttributes();
    java.util.List getExemplars();
    java.util.List getCounts();
    java.util.List getBoundaries();
    long getCount();
    double getSum();
    boolean hasMin();
    double getMin();
    boolean hasMax();
    double getMax();
}
