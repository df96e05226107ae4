// io.opentelemetry.sdk.metrics.export.PeriodicMetricReader under the name the code calls: the
// constructor the code uses is not public in the library, so this builds the same reader through
// PeriodicMetricReader.builder() (interval in nanoseconds, the given scheduler) and hands every
// call on to it.
package w5;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.common.export.MemoryMode;
import io.opentelemetry.sdk.metrics.Aggregation;
import io.opentelemetry.sdk.metrics.InstrumentType;
import io.opentelemetry.sdk.metrics.data.AggregationTemporality;
import io.opentelemetry.sdk.metrics.export.CollectionRegistration;
import io.opentelemetry.sdk.metrics.export.MetricExporter;
import io.opentelemetry.sdk.metrics.export.MetricReader;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class g_2 implements MetricReader {
    public static final Logger o = Logger.getLogger(PeriodicMetricReader.class.getName());

    public final PeriodicMetricReader reader;

    public g_2(MetricExporter exporter, long intervalNanos, ScheduledExecutorService executor) {
        this.reader = PeriodicMetricReader.builder(exporter)
            .setInterval(intervalNanos, TimeUnit.NANOSECONDS)
            .setExecutor(executor)
            .build();
    }

    @Override
    public void register(CollectionRegistration registration) {
        reader.register(registration);
    }

    @Override
    public AggregationTemporality getAggregationTemporality(InstrumentType instrumentType) {
        return reader.getAggregationTemporality(instrumentType);
    }

    @Override
    public Aggregation getDefaultAggregation(InstrumentType instrumentType) {
        return reader.getDefaultAggregation(instrumentType);
    }

    @Override
    public MemoryMode getMemoryMode() {
        return reader.getMemoryMode();
    }

    @Override
    public CompletableResultCode forceFlush() {
        return reader.forceFlush();
    }

    @Override
    public CompletableResultCode shutdown() {
        return reader.shutdown();
    }
}
