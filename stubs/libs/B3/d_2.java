// Stand-in for opentelemetry-android's log record exporters, under the name the code calls (written
// from its callers). (storage, OTLP exporter W4.b_2): each batch is written to the disk storage
// (unnamed.f_2), from which the app's poller exports them (app/ui/RunnableTask kind 20); a
// batch the storage cannot take goes to the real OTLP exporter at once.
// (): the buffering exporter the batch processor starts with: it keeps log records until
// setDelegate gives the real exporter, then hands them and all later ones on. (See B3.DiskExporter.)
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;

import java.util.Collection;

public final class d_2 extends DiskExporter<LogRecordData, LogRecordExporter> implements LogRecordExporter {
    public d_2(unnamed.f_2 storage, W4.b_2 target) {
        super(storage, target.exporter, "log-disk-export");
    }

    public d_2() {
    }

    @Override
    protected CompletableResultCode export(LogRecordExporter exporter, Collection<LogRecordData> logs) {
        return exporter.export(logs);
    }

    @Override
    protected CompletableResultCode flush(LogRecordExporter exporter) {
        return exporter.flush();
    }

    @Override
    protected CompletableResultCode shutdown(LogRecordExporter exporter) {
        return exporter.shutdown();
    }
}
