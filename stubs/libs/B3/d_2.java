// Stand-in for opentelemetry-android's log record exporters, under the name the code calls (written
// from its callers). (storage, OTLP exporter W4.b_2): each batch is written to the disk storage
// (unnamed.f_2, see B3.DiskQueue), then the stored batches are handed on, oldest first, to the
// real OTLP log record exporter on a background thread; a batch stays on disk until the exporter took
// it. (): the buffering exporter the batch processor starts with: it keeps log records until
// setDelegate gives the real exporter, then hands them and all later ones on.
package B3;

import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.logs.export.LogRecordExporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class d_2 implements LogRecordExporter {
    private static final int MAX_BUFFERED = 5000;

    private final unnamed.f_2 storage;
    private final LogRecordExporter target;
    private final ExecutorService sender;
    private final List<LogRecordData> buffer = new ArrayList<>();
    private LogRecordExporter delegate;

    public d_2(unnamed.f_2 storage, W4.b_2 target) {
        this.storage = storage;
        this.target = target.exporter;
        this.sender = Executors.newSingleThreadExecutor(new o5.e_2("log-disk-export"));
    }

    public d_2() {
        this.storage = null;
        this.target = null;
        this.sender = null;
    }

    public synchronized void setDelegate(LogRecordExporter delegate) {
        this.delegate = delegate;
        if (delegate != null && !buffer.isEmpty()) {
            delegate.export(new ArrayList<>(buffer));
        }
        buffer.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized CompletableResultCode export(Collection<LogRecordData> logs) {
        if (storage == null) {
            if (delegate != null) {
                return delegate.export(logs);
            }
            for (LogRecordData log : logs) {
                if (buffer.size() < MAX_BUFFERED) {
                    buffer.add(log);
                }
            }
            return CompletableResultCode.ofSuccess();
        }
        try {
            DiskQueue.write(storage, logs);
        } catch (IOException | RuntimeException e) {
            return CompletableResultCode.ofFailure();
        }
        sender.execute(() -> DiskQueue.drain(storage, items -> target.export((Collection<LogRecordData>) items)));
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
