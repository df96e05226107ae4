package app.elvilio

import android.app.Application
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import android.view.SurfaceView
import app.connection.UsbConnection
import common.SurfaceController
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

/** Video frames from the device: header parsing, queueing to MediaCodec, the frame queue and the resend on a new surface. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoDecoderTest {
    private val stats = StreamStats(ProviderState())
    private val scope = CoroutineScope(Job())
    private val decoder = VideoDecoder(
        UsbConnection(unopenedTransport(), stats),
        SurfaceController(SurfaceView(RuntimeEnvironment.getApplication()), scope),
        stats,
        scope,
    )

    @After
    fun tearDown() {
        decoder.codec?.release()
        ShadowMediaCodec.clearCodecs()
    }

    private fun frame(pts: Long, flags: Int, payload: ByteArray): ByteArray =
        ByteBuffer.allocate(12 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(pts).putInt(flags).put(payload).array()

    @Suppress("UNCHECKED_CAST")
    private fun takeQueued(): Triple<ByteArray, Long, Int>? =
        runBlocking { decoder.frameQueue.takeMatching { true } }?.first as Triple<ByteArray, Long, Int>?

    @Test
    fun frameWithNoFreeInputBufferWaitsInTheQueueWithoutItsHeader() {
        val sink = FrameSink(decoder, 0)
        runBlocking {
            sink.emit(ByteArray(8))
            sink.emit(frame(1234L, 1, byteArrayOf(5, 6, 7)))
        }

        val queued = takeQueued()!!
        assertArrayEquals(byteArrayOf(5, 6, 7), queued.first)
        assertEquals(1234L, queued.second)
        assertEquals(1, queued.third)
        assertNull(takeQueued())
    }

    @Test
    fun frameGoesIntoAFreeCodecInputBufferWithItsPtsAndFlags() {
        ShadowMediaCodec.addDecoder("video/avc", ShadowMediaCodec.CodecConfig(64, 64) { input, output -> output.put(input) })
        val codec = MediaCodec.createDecoderByType("video/avc")
        codec.configure(MediaFormat.createVideoFormat("video/avc", 16, 16), null, null, 0)
        codec.start()
        decoder.codec = codec
        decoder.pendingInputBuffers.add(codec.dequeueInputBuffer(0))

        decoder.handleFrame(15, frame(777L, MediaCodec.BUFFER_FLAG_KEY_FRAME, byteArrayOf(1, 2, 3)))

        val info = MediaCodec.BufferInfo()
        var index = codec.dequeueOutputBuffer(info, 0)
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) index = codec.dequeueOutputBuffer(info, 0)
        assertTrue("output index $index", index >= 0)
        assertEquals(777L, info.presentationTimeUs)
        assertEquals(MediaCodec.BUFFER_FLAG_KEY_FRAME, info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME)
        val decoded = ByteArray(info.size)
        codec.getOutputBuffer(index)!!.get(decoded)
        assertArrayEquals(byteArrayOf(1, 2, 3), decoded)
        assertTrue(decoder.pendingInputBuffers.isEmpty())
        assertNull(takeQueued())
    }

    @Test
    fun newSurfaceResendsOnlyTheLastFrameNotTheReadBuffer() {
        val first = frame(10L, 0, byteArrayOf(9, 8, 7, 6))
        first.copyInto(decoder.buffer)
        decoder.handleFrame(first.size, decoder.buffer)
        decoder.buffer.fill(-1, 0, 64)

        runBlocking { FrameSink(decoder, 1).emit(Surface(SurfaceTexture(0))) }

        assertArrayEquals(byteArrayOf(9, 8, 7, 6), takeQueued()!!.first)
        val resent = takeQueued()!!
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), resent.first)
        assertEquals(10L, resent.second)
    }

    @Test
    fun framesRecordPtsIntervalAndLagOnTheRemoteClock() {
        stats.clock.endTime = 5_000_000_000L
        stats.clock.startTime = System.nanoTime()

        decoder.handleFrame(13, frame(4_000_000L, 0, byteArrayOf(1)))
        decoder.handleFrame(13, frame(5_000_000L, 0, byteArrayOf(2)))

        assertEquals(5_000_000L, stats.videoRecvPts)
        assertEquals(1, stats.videoRecvStats.sampleCount())
        assertEquals(2, stats.videoLagStats.sampleCount())
        val lagUs = stats.videoLagStats.max() - 1_000_000f
        assertTrue("lag $lagUs", lagUs >= 0f && lagUs < 1_000_000f)
    }
}
