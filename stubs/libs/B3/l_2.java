// Stand-in for opentelemetry-android's span exporters, under the name the code calls (written
// from its callers). (storage, OTLP exporter X4.a): each batch is written to the disk storage
// (unnamed.f_2, see B3.DiskQueue), then the stored batches are handed on, oldest first, to the
// real OTLP span exporter on a background thread; a batch stays on disk until the exporter took
// it. (): the buffering exporter the batch processor starts with: it keeps spans until
// setDelegate gives the real exporter, then hands them and all later ones on.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class l_2 implements SpanExporter {
    private static final int MAX_BUFFERED = 5000;

    private final unnamed.f_2 storage;
    private final SpanExporter target;
    private final ExecutorService sender;
    private final List<SpanData> buffer = new ArrayList<>();
    private SpanExporter delegate;

    public l_2(unnamed.f_2 storage, X4.a target) {
        this.storage = storage;
        this.target = target.exporter;
        this.sender = Executors.newSingleThreadExecutor(new o5.e_2("span-disk-export"));
    }

    public l_2() {
        this.storage = null;
        this.target = null;
        this.sender = null;
    }

    public synchronized void setDelegate(SpanExporter delegate) {
        this.delegate = delegate;
        if (delegate != null && !buffer.isEmpty()) {
            delegate.export(new ArrayList<>(buffer));
        }
        buffer.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized CompletableResultCode export(Collection<SpanData> spans) {
        if (storage == null) {
            if (delegate != null) {
                return delegate.export(spans);
            }
            for (SpanData span : spans) {
                if (buffer.size() < MAX_BUFFERED) {
                    buffer.add(span);
                }
            }
            return CompletableResultCode.ofSuccess();
        }
        try {
            DiskQueue.write(storage, spans);
        } catch (IOException | RuntimeException e) {
            return CompletableResultCode.ofFailure();
        }
        sender.execute(() -> DiskQueue.drain(storage, items -> target.export((Collection<SpanData>) items)));
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public synchronized CompletableResultCode flush() {
        if (storage == null) {
            return delegate == null ? CompletableResultCode.ofSuccess() : delegate.flush();
        }
        return target.flush();
    }

    @Override
    public synchronized CompletableResultCode shutdown() {
        if (storage == null) {
            return delegate == null ? CompletableResultCode.ofSuccess() : delegate.shutdown();
        }
        sender.shutdown();
        return target.shutdown();
    }
}
