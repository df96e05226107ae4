// io.opentelemetry.sdk.trace.export.BatchSpanProcessor under the name the code calls: the
// constructor the code uses is not public in the library, so this builds the same processor
// through BatchSpanProcessor.builder() (schedule delay and export timeout in nanoseconds) and
// hands every call on to it.
package K5;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class d_2 implements SpanProcessor {
    public static final Logger j = Logger.getLogger(BatchSpanProcessor.class.getName());

    public final BatchSpanProcessor processor;

    public d_2(SpanExporter exporter, MeterProvider meterProvider, long scheduleDelayNanos, long exporterTimeoutNanos) {
        this.processor = BatchSpanProcessor.builder(exporter)
            .setMeterProvider(meterProvider)
            .setScheduleDelay(scheduleDelayNanos, TimeUnit.NANOSECONDS)
            .setExporterTimeout(exporterTimeoutNanos, TimeUnit.NANOSECONDS)
            .build();
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        processor.onStart(parentContext, span);
    }

    @Override
    public boolean isStartRequired() {
        return processor.isStartRequired();
    }

    @Override
    public void onEnd(ReadableSpan span) {
        processor.onEnd(span);
    }

    @Override
    public boolean isEndRequired() {
        return processor.isEndRequired();
    }

    @Override
    public CompletableResultCode shutdown() {
        return processor.shutdown();
    }

    @Override
    public CompletableResultCode forceFlush() {
        return processor.forceFlush();
    }
}
