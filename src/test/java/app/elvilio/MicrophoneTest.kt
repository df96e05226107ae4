package app.elvilio

import android.Manifest.permission.RECORD_AUDIO
import android.media.MediaRecorder
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec
import standin.MediaDevice

/** The phone's microphone lent to the device during a live session: AAC frames once the device asks for it. */
@RunWith(RobolectricTestRunner::class)
class MicrophoneTest : PhoneServicesTest() {
    private val media = MediaDevice(device)

    /** What the microphone hears in each read (2048 samples, which it takes 46 ms to record): a ramp of bytes. */
    private val sound = ByteArray(4096) { (it % 251).toByte() }

    @Before
    fun microphone() {
        // The encoder's output is its input (no AAC encoder runs here): each payload is the sound read.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(46)
                val size = minOf(sizeInBytes, sound.size)
                buffer.put(sound, 0, size)
                return size
            }
        })
    }

    @After
    fun quiet() {
        ShadowMediaCodec.clearCodecs()
        ShadowAudioRecord.clearSource()
    }

    private val mic get() = session.viewModel.currentSession!!.device.usbSession!!.streamer!!

    /** With RECORD_AUDIO granted: the session started and the device asking for the microphone. */
    private fun asked() {
        shadowOf(session.app).grantPermissions(RECORD_AUDIO)
        session.start()
        session.idle(1)
        assertTrue(media.micFrames.isEmpty())
        media.askForMicrophone(MediaRecorder.AudioSource.MIC)
    }

    @Test
    fun microphoneAudioReachesTheDeviceAsAacFrames() {
        asked()
        assertTrue(session.await { media.micFrames.size >= 3 })
        media.micFrames.forEach {
            // AAC LC, 44.1 kHz (index 4), mono; the length counts the 7 header bytes.
            assertEquals(listOf(2, 4, 1, 7 + sound.size), listOf(it.objectType, it.rateIndex, it.channels, it.frameLength))
            assertArrayEquals(sound, it.payload)
        }
    }

    @Test
    fun refusedPermissionSendsNoAudio() {
        session.start()
        media.askForMicrophone(MediaRecorder.AudioSource.MIC)
        assertTrue(session.await { shadowOf(session.main).lastRequestedPermission?.requestedPermissions?.contains(RECORD_AUDIO) == true })
        val request = shadowOf(session.main).lastRequestedPermission
        session.main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        assertTrue(session.await { !mic.thread.isAlive })
        assertNull(mic.worker)
        assertTrue(media.micFrames.isEmpty())
    }

    @Test
    fun closingTheSessionStopsTheMicrophone() {
        asked()
        assertTrue(session.await { media.micFrames.isNotEmpty() })
        val encoder = mic.worker!!
        session.close()
        assertTrue(encoder.stopped)
        val sent = media.micFrames.size
        session.idle(2)
        assertEquals(sent, media.micFrames.size)
    }
}
