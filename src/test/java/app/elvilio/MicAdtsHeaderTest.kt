package app.elvilio

import android.app.Application
import android.media.MediaCodec
import app.connection.UsbConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodec

/** The ADTS header each encoded microphone frame carries: its 13-bit length counts the payload and the 7 header bytes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MicAdtsHeaderTest {
    private val stats = StreamStats(ProviderState())
    private val encoder: MicAacEncoder

    init {
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        // The sending coroutine never runs (its scope is cancelled), so frames stay in the send queue.
        encoder = MicAacEncoder(null, UsbConnection(unopenedTransport(), stats), C7.c_2(Job().apply { cancel() }), stats)
    }

    @After
    fun tearDown() {
        encoder.encoder.release()
        encoder.handlerThread.quitSafely()
        ShadowMediaCodec.clearCodecs()
    }

    /** The frame sent for a [size]-byte AAC payload: its length field and ADTS header. */
    private fun frameFor(size: Int): Pair<Int, List<Int>> {
        MicAacEncoder.sendAudioFrame(encoder, MediaCodec.BufferInfo(), ByteBuffer.allocate(size))
        val frame = (runBlocking { encoder.callbacks.takeNext() }.first as ByteBuffer).order(ByteOrder.LITTLE_ENDIAN)
        frame.position(12)
        val length = frame.int
        return length to List(7) { frame.get().toInt() and 0xFF }
    }

    @Test
    fun lengthFieldsCountTheSevenHeaderBytes() {
        // 371 + 7 = 378 = 0b0_00101111_010: header[4] = 47, the top bits of header[5] 010.
        assertEquals(378 to listOf(0xFF, 0xF1, 0x50, 0x40, 47, 0x5F, 0xFC), frameFor(371))
        // 2041 + 7 = 2048 = 0b1_00000000_000: the high bit lands in header[3].
        assertEquals(2048 to listOf(0xFF, 0xF1, 0x50, 0x41, 0x00, 0x1F, 0xFC), frameFor(2041))
    }
}
