/*
 * Encodes microphone PCM into AAC with an asynchronous MediaCodec and packs each encoded buffer
 * into a record for the USB channel. The constructor starts a "ReadMic" handler thread, configures
 * and starts the codec, and hands a MicSendCoroutine to x7.x_2.s. sendAudioFrame takes one encoded
 * buffer, patches the shared ADTS header with the frame length and builds a little-endian record.
 * stop() sets the volatile stopped flag under the lock, then tears down the thread, the codec and
 * the capture, in that order.
 */
package app.elvilio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import app.device.UsbChannel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Intrinsics;

public final class MicAacEncoder {
    public final UsbChannel elviLioDevice;
    public volatile boolean stopped;
    public final AudioCapture capture;
    public final MediaCodec encoder;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final byte[] header;
    public final ReentrantLock lock;
    public final BatteryMonitor callbacks;
    public final StreamStats metrics;

    public MicAacEncoder(AudioCapture capture, UsbChannel elviLioDevice, C7.c_2 coroutineScope, StreamStats metrics) throws IOException {
        Intrinsics.checkNotNullParameter(elviLioDevice, "elviLioDevice");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        this.capture = capture;
        this.elviLioDevice = elviLioDevice;
        this.metrics = metrics;
        this.lock = new ReentrantLock();
        // ADTS header template; the frame length bits are patched for each frame.
        this.header = new byte[]{(byte) 0xFF, (byte) 0xF1, (byte) 0x50, (byte) 0x40, (byte) 0x00, (byte) 0x1F, (byte) 0xFC};
        this.callbacks = new BatteryMonitor();
        this.handlerThread = new HandlerThread("ReadMic");
        unnamed.IndexedCallback callback = new unnamed.IndexedCallback(13, this);
        this.callbacks.batteryFilter = callback;
        // start() must come before getLooper(), which returns null for a thread that has not
        // started.
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        // createEncoderByType throws IOException when no encoder for the type can be made, and the
        // constructor passes that exception on.
        this.encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        var format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        Intrinsics.checkNotNullExpressionValue(format, "createAudioFormat(...)");
        // Profile 2 is AAC LC and pcm-encoding 2 is 16-bit PCM. This gives 44.1 kHz mono at 40
        // kbit/s.
        format.setInteger("aac-profile", 2);
        format.setInteger("bitrate", 40000);
        format.setInteger("pcm-encoding", 2);
        // The callback is set before configure(), which MediaCodec requires for asynchronous mode.
        this.encoder.setCallback(new VideoDecoderCallback(this, format, 1));
        // Flag 1 is CONFIGURE_FLAG_ENCODE, which makes this codec an encoder rather than a
        // decoder.
        this.encoder.configure(format, null, null, 1);
        this.encoder.start();
        x7.x_2.s(coroutineScope, new x7.u_2("Send mic"), null, new MicSendCoroutine(this, null), 2);
    }

    public static final void sendAudioFrame(MicAacEncoder micAacEncoder, MediaCodec.BufferInfo bufferInfo, ByteBuffer byteBuffer) {
        // getClass() serves only to throw a NullPointerException at once when the encoder argument
        // is null.
        micAacEncoder.getClass();
        // The frame length (payload and the 7 header bytes) is spread over 13 bits. For 371 bytes, header[4] becomes 47, the top
        // bits of header[5] become 0x40, and header[3] gets 0. The length must stay below 8192 to
        // fit.
        int remaining = byteBuffer.remaining() + 7;
        byte[] header = micAacEncoder.header;
        // Each line clears only its own length bits: 0xFC keeps the rest of header[3] and 0x1F
        // keeps the rest of header[5], so the same array can be patched again for the next frame.
        // For a 200-byte payload, remaining is 207, header[3] gets low bits 0, header[4] becomes
        // 25 and header[5] becomes 0xFF.
        header[3] = (byte) ((header[3] & 0xFC) | (remaining >>> 11));
        header[4] = (byte) (remaining >>> 3);
        header[5] = (byte) ((header[5] & 0x1F) | (remaining << 5));

        // Frame layout: timestamp, flags, length, ADTS header, AAC payload.
        var allocate = ByteBuffer.allocate(byteBuffer.remaining() + 23);
        var order = allocate.order(ByteOrder.LITTLE_ENDIAN);
        // Java evaluates the arguments in order, so byteBuffer.remaining() is read for the length
        // field before put(byteBuffer) consumes the payload. The field therefore holds the payload
        // size plus 7.
        var bytes = order.putLong(bufferInfo.presentationTimeUs).putInt(bufferInfo.flags).putInt(byteBuffer.remaining() + 7).put(header).put(byteBuffer);
        x7.x_2.w(new InputBufferSubmitter(micAacEncoder, bytes, bufferInfo, null));
    }

    public final void stop() throws InterruptedException {
        // A second call returns at once.
        if (this.stopped) {
            return;
        }

        var lock = this.lock;
        lock.lock();
        try {
            this.stopped = true;
        } finally {
            lock.unlock();
        }
        // quitSafely lets messages already due on the looper run. join then waits for the thread
        // to end before the codec is stopped and released.
        this.handlerThread.quitSafely();
        this.handlerThread.join();
        this.encoder.stop();
        this.encoder.release();
        var capture = this.capture;
        // released is checked and set under capture's monitor, so repeated teardown releases the
        // recorder at most once.
        synchronized (capture) {
            if (!capture.released) {
                capture.released = true;
                capture.recorder.release();
            }
        }
        x7.x_2.w(new ServiceCoroutine(this, null, 6));
    }
}
