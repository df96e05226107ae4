package app.elvilio

import android.os.Vibrator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.VibrationDevice

/** The device asking the phone to vibrate during a live session. */
@RunWith(RobolectricTestRunner::class)
class VibrationTest : PhoneServicesTest() {
    private val vibrator get() = shadowOf(session.app.getSystemService(Vibrator::class.java))
    private val requests = VibrationDevice(device.link)

    /** The session's start, once its vibration server reads the device's requests (its stream is open). */
    private fun start() {
        session.start()
        assertTrue(session.await {
            session.viewModel.currentSession?.device?.usbSession?.usbChannel?.transport?.streams?.contains(VibrationStream.CHANNEL) == true
        })
    }

    @Test
    fun thePhoneVibratesAsTheDeviceAsksAndStopsWhenItCancels() {
        start()
        requests.vibrate(7, 400)
        assertTrue(session.await { vibrator.milliseconds == 400L })

        requests.cancel()
        assertTrue(session.await { vibrator.isCancelled })
    }

    @Test
    fun malformedRequestsAreSkippedAndTheNextIsServed() {
        start()
        // Too short for a start (type 0 needs 13 bytes), and a type of no request.
        requests.send(byteArrayOf(0, 1))
        requests.send(byteArrayOf(9))
        requests.vibrate(4, 120)
        assertTrue(session.await { vibrator.milliseconds == 120L })
    }
}
