// Stand-in for opentelemetry-android's buffering metric exporter, under the name the code calls
// (written from its callers): it keeps the metrics handed to it until setDelegate gives the real
// exporter, then hands them and all later ones on; with a null delegate they are dropped.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.data.AggregationTemporality;
import io.opentelemetry.sdk.metrics.data.MetricData;
import io.opentelemetry.sdk.metrics.export.MetricExporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class h_2 implements MetricExporter {
    private static final int MAX_BUFFERED = 5000;

    private final List<MetricData> buffer = new ArrayList<>();
    private MetricExporter delegate;
    private boolean ready;

    public synchronized void setDelegate(MetricExporter delegate) {
        this.delegate = delegate;
        this.ready = true;
        if (delegate != null && !buffer.isEmpty()) {
            delegate.export(new ArrayList<>(buffer));
        }
        buffer.clear();
    }

    @Override
    public synchronized CompletableResultCode export(Collection<MetricData> metrics) {
        if (!ready) {
            for (MetricData metric : metrics) {
                if (buffer.size() < MAX_BUFFERED) {
                    buffer.add(metric);
                }
            }
            return CompletableResultCode.ofSuccess();
        }
        return delegate == null ? CompletableResultCode.ofSuccess() : delegate.export(metrics);
    }

    @Override
    public AggregationTemporality getAggregationTemporality(InstrumentType instrumentType) {
        MetricExporter current = delegate;
        return current == null ? AggregationTemporality.CUMULATIVE : current.getAggregationTemporality(instrumentType);
    }

    @Override
    public synchronized CompletableResultCode flush() {
        return delegate == null ? CompletableResultCode.ofSuccess() : delegate.flush();
    }

    @Override
    public synchronized CompletableResultCode shutdown() {
        return delegate == null ? CompletableResultCode.ofSuccess() : delegate.shutdown();
    }
}
