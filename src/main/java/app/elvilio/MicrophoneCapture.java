/*
 * Starts a background thread named "Mic" as soon as it is constructed. On close, it stops that
 * thread and then the encoder held in worker. close is synchronized and guarded by the volatile
 * stopped flag, so calls after the first do nothing.
 */
package app.elvilio;

import android.content.Context;
import app.device.MultiKindAdapter;
import app.transport.ApiClient;

public final class MicrophoneCapture implements AutoCloseable {
    public final Context context;
    public final ApiClient elviLioDevice;
    public MicAacEncoder worker;
    public final MultiKindAdapter recorder;
    public volatile boolean stopped;
    public final Thread thread;

    public MicrophoneCapture(C7.c_2 sessionScope, ApiClient elviLioDevice,
                             Context context, MultiKindAdapter recorder, StreamStats metrics) {
        super();
        this.context = context;
        this.elviLioDevice = elviLioDevice;
        this.recorder = recorder;
        // The thread is started before the constructor returns.
        this.thread = new Thread(new K5.a(this, sessionScope, metrics, 9));
        this.thread.setName("Mic");
        this.thread.start();
    }

    @Override
    public final synchronized void close() throws InterruptedException {
        if(this.stopped) {
            return;
        }

        this.stopped = true;
        this.thread.interrupt();
        // join waits for the thread to finish before the encoder is stopped, so the thread is no
        // longer running when worker is stopped and cleared.
        this.thread.join();
        MicAacEncoder encoder = this.worker;
        if(encoder != null) {
            encoder.stop();
        }
        this.worker = null;
    }
}
