package app.elvilio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clipboard sync of a live session: both ways while the device's clipboard switch is on. */
@RunWith(RobolectricTestRunner::class)
class ClipboardSyncTest : PhoneServicesTest() {
    private val phone get() = session.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun setSwitch(on: Boolean) = runBlocking {
        session.viewModel.devices.value.first { it.serialNumber == "SN-1" }.setClipboard(on)
    }

    /** Leaves the device screen (which pulls the device's clipboard), copies [text] on the phone and comes back. */
    private fun copyOnPhoneAndReturn(text: String) {
        session.screen.pause().stop()
        session.idle(1)
        phone.setPrimaryClip(ClipData.newPlainText("", text))
        session.screen.start().resume()
        session.idle(2)
    }

    @Test
    fun clipboardGoesBothWaysWhileTheSwitchIsOn() {
        session.start()
        setSwitch(true)
        assertTrue(session.await { device.clipboardEnabled })

        copyOnPhoneAndReturn("from the phone")
        assertTrue(session.await { device.clipboardReceived.contains("from the phone") })

        assertTrue(device.copy("from the device"))
        assertTrue(session.await { phone.primaryClip?.getItemAt(0)?.text == "from the device" })
    }

    @Test
    fun switchOffKeepsEachClipboardToItself() {
        session.start()
        setSwitch(true)
        assertTrue(session.await { device.clipboardEnabled })
        setSwitch(false)
        assertTrue(session.await { !device.clipboardEnabled })

        assertFalse(device.copy("from the device"))
        copyOnPhoneAndReturn("from the phone")
        assertEquals("from the phone", phone.primaryClip!!.getItemAt(0).text)
        assertTrue(device.clipboardReceived.isEmpty())
    }

    @Test
    fun closedSessionNoLongerFollowsTheSwitch() {
        session.start()
        session.close()
        setSwitch(true)
        session.idle(2)
        assertFalse(device.clipboardEnabled)
    }
}
