/*
 * Routes MediaCodec's asynchronous callbacks to one of three owners, chosen by kind. For kinds 0
 * and 1, a codec error is handled by reset, reconfigure with the stored format, setting this
 * callback again and start. For other kinds, the codec is reset and restarted through
 * VideoDecoderStarter unless the decoder is stopped. For input, kind 0 stores free indices in a
 * pool, kind 1 posts a feeder to the encoder's handler, and the video path queues a waiting frame
 * or saves the index. For output, audio is played and measured, microphone frames are sent, and
 * video is rendered and measured, with each path taking its owner's locks.
 */
package app.elvilio;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Codec callback shared by three owners: kind 0 is the audio player, kind 1 the
 * microphone encoder and any other kind the video decoder.
 */
public final class VideoDecoderCallback extends MediaCodec.Callback {
    /**
     * Every callback switches on kind, and target is cast to CameraStreamer for 0, MicAacEncoder
     * for 1 and VideoDecoder otherwise.
     */
    public final int kind;
    public final Object target;
    /**
     * The stored format is reused to configure the codec again after a reset in onError.
     */
    public final MediaFormat format;


    public VideoDecoderCallback(Object target, MediaFormat format, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.format = format;
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(e, "e");
                codec.reset();
                // Flag 0 configures the codec as a decoder, while kind 1 passes 1, MediaCodec's
                // encode flag. The callback is set again before start.
                codec.configure(format, (Surface) null, (MediaCrypto) null, 0);
                codec.setCallback(this);
                codec.start();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(e, "e");
                codec.reset();
                codec.configure(format, (Surface) null, (MediaCrypto) null, 1);
                codec.setCallback(this);
                codec.start();
                return;
            default:
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.e("VideoDecoder", "onError: " + e.getMessage(), e);
                VideoDecoder decoder = (VideoDecoder) this.target;
                ReentrantLock inputLock = decoder.inputLock;
                inputLock.lock();

                try {
                    // Saved indices are dropped because a codec reset invalidates them. This runs
                    // under inputLock, the same lock that guards adding them.
                    decoder.pendingInputBuffers.clear();
                } finally {
                    inputLock.unlock();
                }

                // stopped is read under outputLock, the same lock held while output buffers are
                // released.
                ReentrantLock outputLock = decoder.outputLock;
                outputLock.lock();

                boolean stopped;
                try {
                    stopped = decoder.stopped;
                } finally {
                    outputLock.unlock();
                }

                // Restart the codec unless the decoder has been shut down.
                if (!stopped) {
                    codec.reset();
                    VideoDecoderStarter starter = new VideoDecoderStarter(codec, format, decoder, this, null);
                    // After reset, a VideoDecoderStarter built with the codec, format, decoder and
                    // this callback is passed with decoder.scope to x7.x_2.s.
                    x7.x_2.s(decoder.scope, null, null, starter.asBlock(), 3);
                }
                return;
        }

    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(codec, "codec");
                CameraStreamer streamer = (CameraStreamer) this.target;
                ReentrantLock lock = (ReentrantLock) streamer.sessionLock;
                lock.lock();
                try {
                    ((ArrayList) streamer.pool).add(Integer.valueOf(index));
                } finally {
                    lock.unlock();
                }

                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(codec, "codec");
                MicAacEncoder encoder = (MicAacEncoder) this.target;
                // Kind 1 posts an InputBufferFeeder to the encoder's handler, so the buffer is
                // filled on that handler's thread.
                encoder.handler.post(new InputBufferFeeder(encoder, codec, index));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(codec, "codec");
                VideoDecoder decoder = (VideoDecoder) this.target;

                // Feed queued frames; if none is waiting, remember the free buffer.
                while (true) {
                    // Each message is a Pair. Its first part is a Triple of frame bytes,
                    // presentation time in microseconds and codec flags. Its second part is a
                    // Function1 that the finally block runs on the first part whether or not
                    // queueing worked. A null message ends the loop.
                    Pair message = (Pair) x7.x_2.w(new DecoderQueueTask(decoder, null, 2));
                    if (message == null) {
                        break;
                    }
                    Object cleanup = message.getSecond();
                    Object payload = message.getFirst();
                    try {
                        Triple frame = (Triple) payload;
                        byte[] data = (byte[]) frame.getFirst();
                        long timestampUs = ((Number) frame.getSecond()).longValue();
                        int flags = ((Number) frame.getThird()).intValue();

                        ByteBuffer inputBuffer = codec.getInputBuffer(index);
                        if (inputBuffer != null) {
                            inputBuffer.put(data, 0, data.length);
                        }
                        // The method returns after the first frame is queued, so one index carries
                        // one frame. If putting or queueing throws, the error is logged and the
                        // loop tries the next message with the same index.
                        codec.queueInputBuffer(index, 0, data.length, timestampUs, flags);
                        return;
                    } catch (Exception exception) {
                        Log.e("VideoDecoder", "onInputBufferAvailable: Exception when queueInputBuffer", exception);
                    } finally {
                        ((Function1) cleanup).invoke(payload);
                    }
                }

                ReentrantLock inputLock = decoder.inputLock;
                inputLock.lock();

                try {
                    // With no frame waiting, the index is appended under inputLock for a later
                    // frame to use.
                    decoder.pendingInputBuffers.addLast(index);
                } finally {
                    inputLock.unlock();
                }
                return;
            }
        }

    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        switch (this.kind) {
            case 0: {
                CameraStreamer streamer = (CameraStreamer) this.target;
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(info, "info");

                // The outer finally releases the output buffer on every path, including the early
                // return for config buffers and any exception.
                try {
                    // Codec config buffers carry no audio.
                    if ((info.flags & 2) != 0) {
                        return;
                    }

                    StreamStats stats = (StreamStats) streamer.metrics;
                    long ptsUs = info.presentationTimeUs;
                    // This counts frames assuming two bytes per sample and two channels, so a
                    // 4096-byte buffer gives 1024.
                    long samples = (long) info.size / 2L / 2L;

                    long lastPts = stats.audioPts;
                    // An audioPts of 0 means no earlier buffer has been seen, so the first buffer
                    // records no loss.
                    if (lastPts != 0L) {
                        // Samples expected at 44100 Hz since the previous buffer.
                        long nowSamples = (ptsUs - lastPts) * 44100 / 1000000;

                        long lastSamples = stats.lastAudioTime;
                        // If the time since the previous buffer spans more samples than that
                        // buffer held, the difference counts as lost. For example, a previous
                        // buffer of 1024 samples and a pts step of 46440 us give 46440 * 44100 /
                        // 1000000 = 2048, so 1024 are recorded.
                        if (nowSamples > lastSamples) {
                            stats.audioLostStats.add(nowSamples - lastSamples);
                        }
                    }

                    stats.audioPts = ptsUs;
                    stats.lastAudioTime = samples;
                    long offsetNanos = stats.clock.endTime;
                    // This is the lag in microseconds between now, taken as nanoTime shifted by
                    // clock.endTime minus clock.startTime, and this buffer's pts.
                    stats.audioLagStats.add((System.nanoTime() + offsetNanos - stats.clock.startTime) / 1000 - ptsUs);

                    long videoPts = stats.videoRecvPts;
                    if (videoPts != 0L) {
                        // The value is positive when the last received video pts is ahead of this
                        // audio pts. It is skipped while videoPts is still 0.
                        stats.audioVideoLagStats.add(videoPts - ptsUs);
                    }

                    ByteBuffer pcm = codec.getOutputBuffer(index);
                    Intrinsics.checkNotNull(pcm);

                    ReentrantLock lock = streamer.lock;
                    lock.lock();

                    try {
                        AudioTrack audioTrack = (AudioTrack) streamer.audioTrack;
                        if (audioTrack != null) {
                            // The write happens under streamer.lock with mode 0 (blocking). With
                            // no AudioTrack the PCM is not played, but the buffer is still
                            // released.
                            audioTrack.write(pcm, pcm.remaining(), 0);
                        }
                    } finally {
                        lock.unlock();
                    }
                } finally {
                    codec.releaseOutputBuffer(index, false);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(info, "info");
                MicAacEncoder encoder = (MicAacEncoder) this.target;
                ReentrantLock lock = encoder.lock;
                lock.lock();

                try {
                    // Frames are sent only while the encoder is not stopped, checked under the
                    // same lock that guards stopped.
                    if (!encoder.stopped) {
                        try {
                            ByteBuffer buffer = codec.getOutputBuffer(index);
                            if (buffer != null) {
                                MicAacEncoder.sendAudioFrame(encoder, info, buffer);
                            }
                        } catch (Exception ignored) {
                            // A frame that fails to send is dropped.
                        } finally {
                            try {
                                // Release errors are ignored, so one bad buffer does not throw out
                                // of the callback.
                                codec.releaseOutputBuffer(index, false);
                            } catch (Exception ignored) { }
                        }
                    }
                } finally {
                    lock.unlock();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(codec, "codec");
                Intrinsics.checkNotNullParameter(info, "info");
                VideoDecoder decoder = (VideoDecoder) this.target;
                long ptsUs = info.presentationTimeUs;

                StreamStats stats = decoder.metrics;
                stats.renderPts = ptsUs;
                if (stats.lastRenderTime != 0L) {
                    // The interval is the milliseconds between consecutive render callbacks. The
                    // first frame records none because lastRenderTime starts at 0.
                    float interval = System.currentTimeMillis() - stats.lastRenderTime;
                    stats.videoRenderStats.add(interval);
                }
                stats.lastRenderTime = System.currentTimeMillis();
                long offsetNanos = stats.clock.endTime;
                // This is the same clock-adjusted lag as the audio path: microseconds from now
                // back to the frame's pts.
                float lag = (System.nanoTime() + offsetNanos - stats.clock.startTime) / 1000 - ptsUs;
                stats.renderLagStats.add(lag);

                ReentrantLock outputLock = decoder.outputLock;
                outputLock.lock();

                try {
                    // The frame is rendered to the surface only while the decoder is not stopped.
                    // Reading stopped under outputLock matches the read in onError.
                    codec.releaseOutputBuffer(index, !decoder.stopped);
                } catch (Exception ignored) {
                } finally {
                    outputLock.unlock();
                }
                return;
            }
        }

    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        Intrinsics.checkNotNullParameter(codec, "codec");
        Intrinsics.checkNotNullParameter(format, "format");
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                Log.d("VideoDecoder", "onOutputFormatChanged: format=" + format);
                VideoDecoder decoder = (VideoDecoder) this.target;
                // The width and height keys of the new format are published to sizeState. Kinds 0
                // and 1 ignore format changes.
                Size size = new Size(format.getInteger("width"), format.getInteger("height"));
                decoder.sizeState.updateState(null, size);
                break;
        }

    }

}
