/*
 * Collects two kinds of flow values for a VideoDecoder. Kind 0 receives byte-array frames and
 * forwards them to handleFrame. Any other kind receives Surfaces, points the codec output at each
 * new one, and feeds lastPacket through handleFrame again.
 */
package app.elvilio;

import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlinx.coroutines.flow.FlowCollector;

public final class FrameSink implements FlowCollector {
    public final int kind;
    public final VideoDecoder this$0;

    public FrameSink(VideoDecoder videoDecoder, int i) {
        this.kind = i;
        this.this$0 = videoDecoder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        VideoDecoder videoDecoder = this.this$0;
        switch (this.kind) {
            case 0:
                byte[] frame = (byte[]) obj;
                // Arrays shorter than 12 bytes, such as an 11-byte one, are dropped without
                // notice.
                if (frame.length >= 12) {
                    videoDecoder.handleFrame(frame.length, frame);
                }
                return Unit.INSTANCE;
            default:
                Surface surface = (Surface) obj;
                // A null surface does nothing. A null codec skips only the surface switch; the
                // resend below still runs.
                if (surface != null) {
                    MediaCodec mediaCodec = videoDecoder.codec;
                    if (mediaCodec != null) {
                        mediaCodec.setOutputSurface(surface);
                    }
                    try {
                        Log.d("VideoDecoder", "send lastFrame: ");
                        // If lastPacket is null, reading its length throws, and the catch below
                        // logs the exception.
                        byte[] lastFrame = videoDecoder.lastPacket;
                        byte[] sameLastFrame = videoDecoder.lastPacket;
                        videoDecoder.handleFrame(sameLastFrame.length, lastFrame);
                    } catch (Exception e) {
                        Boxing.boxInt(Log.e("VideoDecoder", "send lastFrame: ", e));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
