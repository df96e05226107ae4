package app.elvilio

import android.Manifest.permission.CAMERA
import android.hardware.camera2.CameraManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaCodec
import standin.MediaDevice

/** The phone's camera lent to the device during a live session: the device opens it and receives its frames. */
@RunWith(RobolectricTestRunner::class)
class CameraServiceTest : PhoneServicesTest() {
    private val media = MediaDevice(device)

    @Before
    fun camera() {
        shadowOf(session.app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        // The encoder's output is its input (no H.264 encoder runs here): each frame as the camera rendered it.
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(1024, 1024) { input, output -> output.put(input) })
    }

    @After
    fun clearCodecs() = ShadowMediaCodec.clearCodecs()

    /** With CAMERA granted: the session started and camera 0 opened by the device. */
    private fun opened() {
        shadowOf(session.app).grantPermissions(CAMERA)
        session.start()
        assertTrue(session.await { media.cameraCtrl != null })
        assertTrue(deviceCalls { media.openCamera("0", "video/avc", 64, 48, 10) })
    }

    @Test
    fun cameraFramesReachTheDevice() {
        opened()
        assertTrue(session.await { media.cameraFrames.size >= 3 })
        assertTrue(media.cameraFrames.containsAll(listOf("camera frame 1", "camera frame 2", "camera frame 3")))
    }

    @Test
    fun withoutThePermissionTheDeviceIsToldSo() {
        session.start()
        assertTrue(session.await { media.cameraPermitted == false })
    }

    @Test
    fun closingTheSessionStopsTheFrames() {
        opened()
        assertTrue(session.await { media.cameraFrames.isNotEmpty() })
        session.close()
        val sent = media.cameraFrames.size
        session.idle(2)
        assertEquals(sent, media.cameraFrames.size)
    }
}
