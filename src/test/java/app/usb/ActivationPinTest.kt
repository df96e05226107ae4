package app.usb

import android.widget.Button
import androidx.datastore.preferences.core.edit
import app.auth.AuthMode
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment
import com.fennetix.elvilio.client.app.ui.fragment.BindWarningFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AuthDevice
import standin.DeviceStandIn
import unnamed.SettingsStore

/** The activation PIN typed after the bind warning, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ActivationPinTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)


    @Test
    fun pinTypedAfterTheBindWarningBecomesTheDeviceSecretAndTheAppGoesHome() {
        val device = AuthDevice(DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-A", true))
        device.mode = AuthMode.INIT
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.agreementKey] = "1" } }
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java).setup().get()
        assertTrue(await { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.INIT })
        assertTrue(await { AppStarts.shown(main) is BindWarningFragment })
        AppStarts.shown(main)!!.requireView().findViewById<Button>(R.id.btn_input_main).performClick()
        assertTrue(await { AppStarts.shown(main) is BindPasswordFragment })
        val pin = AppStarts.shown(main) as BindPasswordFragment
        // A tap on a box leaves the PIN field open to touch.
        pin.text3.performClick()
        assertTrue(pin.editMain.isFocusableInTouchMode)
        "24680".forEach { pin.editMain.append(it.toString()) }
        assertEquals(AuthMode.INIT, device.mode)
        pin.editMain.append("2")
        assertTrue(await { device.mode == AuthMode.BIND })
        assertEquals("246802", device.secret)
        assertEquals("2", pin.text6.text.toString())
        assertTrue(await { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.HOME })
    }
}
