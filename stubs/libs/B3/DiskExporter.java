// The logic B3.d_2 (log records) and B3.l_2 (spans) share, for any record type T and exporter E.
// (storage, exporter, thread name): the "to disk" exporter: each batch is written to the disk
// storage (unnamed.f_2), from which the app's poller exports it (app/ui/RunnableTask kind 20);
// a batch the storage cannot take goes to the exporter at once. (): the buffering exporter
// the batch processor starts with: it keeps records until setDelegate gives the real exporter,
// then hands them and all later ones on. Subclasses name the exporter's three calls.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DiskExporter<T, E> {
    private static final int MAX_BUFFERED = 5000;

    private final unnamed.f_2 storage;
    private final E target;
    private final List<T> buffer = new ArrayList<>();
    private E delegate;

    protected DiskExporter(unnamed.f_2 storage, E target, String threadName) {
        this.storage = storage;
        this.target = target;
    }

    protected DiskExporter() {
        this.storage = null;
        this.target = null;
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
        return storage.write(items) ? CompletableResultCode.ofSuccess() : export(target, items);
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
        // The open cache file is closed, so what it holds may be read.
        storage.cache.closeCurrent();
        return shutdown(target);
    }
}
