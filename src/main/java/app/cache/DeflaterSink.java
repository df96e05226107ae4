/*
 * Compresses each chunk passed to write with one running Deflater and hands the compressed bytes
 * to another CacheEditor, so the delegate receives a single deflate stream. Each write ends with a
 * sync flush, so everything written so far can be inflated without waiting for more input. The
 * stream is finished only once, by close or by the first write after the delegate reports itself
 * committed. Either path drains the end of the stream, releases the deflater and closes the
 * delegate. All work runs under the instance monitor.
 */
package app.cache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Deflater;

public final class DeflaterSink implements CacheEditor {
    public final CacheEditor delegate;
    public final Deflater deflater;
    /**
     * Scratch space for deflate output, 4096 bytes per call, shared by write and close; both touch
     * it only while holding the instance monitor.
     */
    public final byte[] buffer;
    /**
     * Set once the stream has been finished; from then on write returns 2 without touching the
     * deflater, whose native state end() has released.
     */
    public final AtomicBoolean closed;

    public DeflaterSink(CacheEditor delegate) {
        this.delegate = delegate;
        this.deflater = new Deflater();
        this.buffer = new byte[4096];
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public int write(byte[] data) {
        // Holding the monitor for the whole call keeps compressing a chunk and writing it to the
        // delegate from interleaving with another write or with close.
        synchronized (this) {
            if (this.closed.get()) {
                return 2;
            }
            // A committed delegate takes no more chunks, so the stream is finished here with the
            // same steps as close, and 2 is returned whether or not this call did the finishing.
            if (this.delegate.isCommitted()) {
                synchronized (this) {
                    // compareAndSet keeps the end of the stream from being written twice if close
                    // already ran; the nested lock is re-entrant, so it never waits.
                    if (this.closed.compareAndSet(false, true)) {
                        this.deflater.finish();
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        byte[] compressed2;
                        try {
                            int count2;
                            do {
                                // Flush mode 2 is Deflater.SYNC_FLUSH; after finish() the loop
                                // drains until a call produces no bytes, so the final block is out
                                // before end().
                                count2 = this.deflater.deflate(this.buffer, 0, 4096, 2);
                                byteArrayOutputStream2.write(this.buffer, 0, count2);
                            } while (count2 != 0);
                            compressed2 = byteArrayOutputStream2.toByteArray();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream2, e);
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream2, null);
                        // The deflater cannot be used after end(), which is why end() follows the
                        // drain and why the closed flag is set before it.
                        this.deflater.end();
                        this.delegate.write(compressed2);
                        this.delegate.close();
                    }
                }
                return 2;
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] compressed;
            try {
                this.deflater.setInput(data);
                // Deflates until the whole input has been consumed, 4096 bytes of output at a
                // time, and until a call leaves the buffer part empty, so the flush is complete.
                for (int count = 4096; !this.deflater.needsInput() || count == 4096; ) {
                    count = this.deflater.deflate(this.buffer, 0, 4096, 2);
                    byteArrayOutputStream.write(this.buffer, 0, count);
                }
                compressed = byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, null);
            // The delegate's return value is passed back unchanged, so callers see its result for
            // the compressed chunk.
            return this.delegate.write(compressed);
        }
    }

    @Override
    public synchronized void close() {
        // Only the first of close and the commit path in write finishes the stream; later calls do
        // nothing, so close may be called repeatedly.
        if (this.closed.compareAndSet(false, true)) {
            this.deflater.finish();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] compressed;
            try {
                int count;
                do {
                    count = this.deflater.deflate(this.buffer, 0, 4096, 2);
                    byteArrayOutputStream.write(this.buffer, 0, count);
                } while (count != 0);
                compressed = byteArrayOutputStream.toByteArray();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, null);
            this.deflater.end();
            this.delegate.write(compressed);
            this.delegate.close();
        }
    }

    @Override
    public boolean isCommitted() {
        return this.delegate.isCommitted();
    }

    @Override
    public File getFile() {
        return this.delegate.getFile();
    }
}
