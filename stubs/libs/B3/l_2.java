// Stand-in for opentelemetry-android's span exporters, under the name the code calls (written
// from its callers). (storage, OTLP exporter X4.a): each batch is written to the disk storage
// (unnamed.f_2), from which the app's poller exports them (app/ui/RunnableTask kind 20); a
// batch the storage cannot take goes to the real OTLP exporter at once.
// (): the buffering exporter the batch processor starts with: it keeps spans until
// setDelegate gives the real exporter, then hands them and all later ones on. (See B3.DiskExporter.)
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collection;

public final class l_2 extends DiskExporter<SpanData, SpanExporter> implements SpanExporter {
    public l_2(unnamed.f_2 storage, X4.a target) {
        super(storage, target.exporter, "span-disk-export");
    }

    public l_2() {
    }

    @Override
    protected CompletableResultCode export(SpanExporter exporter, Collection<SpanData> spans) {
        return exporter.export(spans);
    }

    @Override
    protected CompletableResultCode flush(SpanExporter exporter) {
        return exporter.flush();
    }

    @Override
    protected CompletableResultCode shutdown(SpanExporter exporter) {
        return exporter.shutdown();
    }
}
