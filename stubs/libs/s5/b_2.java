// io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor under the name the code calls: the
// constructor the code uses is not public in the library, so this builds the same processor
// through BatchLogRecordProcessor.builder() (schedule delay and export timeout in nanoseconds)
// and hands every call on to it. j = the processor's name.
package s5;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.LogRecordProcessor;
import io.opentelemetry.sdk.logs.ReadWriteLogRecord;
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;

import java.util.concurrent.TimeUnit;

public final class b_2 implements LogRecordProcessor {
    public static final String j = BatchLogRecordProcessor.class.getSimpleName();

    public final BatchLogRecordProcessor processor;

    public b_2(LogRecordExporter exporter, MeterProvider meterProvider, long scheduleDelayNanos, long exporterTimeoutNanos) {
        this.processor = BatchLogRecordProcessor.builder(exporter)
            .setMeterProvider(meterProvider)
            .setScheduleDelay(scheduleDelayNanos, TimeUnit.NANOSECONDS)
            .setExporterTimeout(exporterTimeoutNanos, TimeUnit.NANOSECONDS)
            .build();
    }

    @Override
    public void onEmit(Context context, ReadWriteLogRecord logRecord) {
        processor.onEmit(context, logRecord);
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
