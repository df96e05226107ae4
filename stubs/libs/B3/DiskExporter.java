// The logic B3.d_2 (log records) and B3.l_2 (spans) share, for any record type T and exporter E.
// (storage, exporter, thread name): each batch is written to the disk storage (unnamed.f_2, see
// B3.DiskQueue), then the stored batches are handed on, oldest first, to the exporter on a
// background thread; a batch stays on disk until the exporter took it. (): the buffering exporter
// the batch processor starts with: it keeps records until setDelegate gives the real exporter,
// then hands them and all later ones on. Subclasses name the exporter's three calls.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DiskExporter<T, E> {
    private static final int MAX_BUFFERED = 5000;

    private final unnamed.f_2 storage;
    private final E target;
    private final ExecutorService sender;
    private final List<T> buffer = new ArrayList<>();
    private E delegate;

    protected DiskExporter(unnamed.f_2 storage, E target, String threadName) {
        this.storage = storage;
        this.target = target;
        this.sender = Executors.newSingleThreadExecutor(new o5.e_2(threadName));
    }

    protected DiskExporter() {
        this.storage = null;
        this.target = null;
        this.sender = null;
    }

    protected abstract CompletableResultCode export(E exporter, Collection<T> items);

    protected abstract CompletableResultCode flush(E exporter);

    protected abstract CompletableResultCode shutdown(E exporter);

    public synchronized void setDelegate(E delegate) {
        this.delegate = delegate;
        if (delegate != null && !buffer.isEmpty()) {
            export(delegate, new ArrayList<>(buffer));
        }
        buffer.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized CompletableResultCode export(Collection<T> items) {
        if (storage == null) {
            if (delegate != null) {
                return export(delegate, items);
            }
            for (T item : items) {
                if (buffer.size() < MAX_BUFFERED) {
                    buffer.add(item);
                }
            }
            return CompletableResultCode.ofSuccess();
        }
        try {
            DiskQueue.write(storage, items);
        } catch (IOException | RuntimeException e) {
            return CompletableResultCode.ofFailure();
        }
        sender.execute(() -> DiskQueue.drain(storage, stored -> export(target, (Collection<T>) stored)));
        return CompletableResultCode.ofSuccess();
    }

    public synchronized CompletableResultCode flush() {
        if (storage == null) {
            return delegate == null ? CompletableResultCode.ofSuccess() : flush(delegate);
        }
        return flush(target);
    }

    public synchronized CompletableResultCode shutdown() {
        if (storage == null) {
            return delegate == null ? CompletableResultCode.ofSuccess() : shutdown(delegate);
        }
        sender.shutdown();
        return shutdown(target);
    }
}
