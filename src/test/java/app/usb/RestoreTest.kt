package app.usb

import androidx.fragment.app.Fragment
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.DevicePageStart
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.RestoreActivity
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import com.fennetix.elvilio.client.app.ui.fragment.RestoreResultFragment
import com.fennetix.elvilio.client.app.ui.fragment.RestoreWarningFragment
import android.view.View
import app.auth.AuthMode
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AuthDevice
import standin.DeviceStandIn

/**
 * Restore with the recovery key, from the device page's settings (fourth row) of a saved device that
 * is attached and locked (its U-disk asks for the PIN): warning, key entry, result, app restarted.
 */
@RunWith(RobolectricTestRunner::class)
class RestoreTest {
    private val app get() = AppStarts.app

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    private val credential get() = File(app.filesDir, "auth/SN-A.host")

    /** SN-A's page; with [attached] SN-A is plugged in, locked by its PIN, this phone a host it knows. */
    private fun openRestore(attached: Boolean = true): Pair<RestoreActivity, AuthDevice?> {
        val (main, page) = DevicePageStart.openPage("SN-A")
        var device: AuthDevice? = null
        if (attached) {
            device = AuthDevice(DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-A", true))
            device.mode = AuthMode.BIND
            device.recoveryKey = "KEY-42"
            device.knownHost("host-0")
            credential.apply { parentFile!!.mkdirs() }.writeText("host-0")
            DevicePageStart.attached()
            assertTrue(await { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.ENTER_PIN })
        }
        val restore = AppStarts.openSetting(main, page, { it.binding.item4 }, RestoreActivity::class.java)
        return restore to device
    }

    private inline fun <reified T : Fragment> RestoreActivity.shows(): T? {
        var shown: T? = null
        await { (AppStarts.shown(this) as? T)?.also { shown = it } != null }
        return shown
    }

    /** The warning accepted, [hexKey] typed on the key entry screen (as hex, as the QR scan gives it too) and confirmed. */
    private fun confirmKey(restore: RestoreActivity, hexKey: String) {
        restore.shows<RestoreWarningFragment>()!!.requireView().findViewById<View>(R.id.button_ok).performClick()
        val key = restore.shows<RestoreEnterKeyFragment>()!!.binding
        key.keyInput.setText(hexKey)
        key.confirmButton.performClick()
    }

    @Test
    fun restoreByTheRecoveryKeyResetsTheDeviceForgetsItAndRestartsTheApp() {
        val (restore, device) = openRestore()
        // "KEY-42".
        confirmKey(restore, "4b45592d3432")
        val result = restore.shows<RestoreResultFragment>()!!
        assertEquals(AuthMode.RECOVERY, device!!.mode)
        assertTrue(app.viewModel.devices.value.none { it.serialNumber == "SN-A" })
        assertTrue(!credential.exists())
        result.binding.button.performClick()
        assertEquals(ClientAppMainActivity::class.java.name, shadowOf(restore).nextStartedActivity.component!!.className)
        assertTrue(restore.isFinishing)
    }

    @Test
    fun aWrongRecoveryKeyLeavesTheDeviceAsItWas() {
        val (restore, device) = openRestore()
        confirmKey(restore, "4b45592d3431")
        assertTrue(await { ShadowToast.getTextOfLatestToast() == restore.getString(R.string.game_init_failed) })
        assertEquals(AuthMode.BIND, device!!.mode)
        assertTrue(app.viewModel.devices.value.any { it.serialNumber == "SN-A" })
        assertTrue(credential.exists())
        assertTrue(restore.shows<RestoreEnterKeyFragment>() != null)
    }

    @Test
    fun theWarningWaitsForTheSelectedDeviceToBeConnected() {
        val restore = openRestore(attached = false).first
        restore.shows<RestoreWarningFragment>()!!.requireView().findViewById<View>(R.id.button_ok).performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == restore.getString(R.string.wait_a_minute) })
        assertTrue(restore.shows<RestoreWarningFragment>() != null)
    }
}
