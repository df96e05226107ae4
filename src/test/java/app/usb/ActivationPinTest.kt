package app.usb

import android.widget.Button
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthMode
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.MainActivity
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

/** Issue 20 job 3: the activation PIN typed after the bind warning, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ActivationPinTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    private fun shownFragment(main: MainActivity): Fragment? {
        val host = main.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
        return host?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null }
    }

    @Test
    fun pinTypedAfterTheBindWarningBecomesTheDeviceSecretAndTheAppGoesHome() {
        val device = AuthDevice(DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-A", true))
        device.mode = AuthMode.INIT
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.agreementKey] = "1" } }
        Robolectric.buildActivity(ClientAppMainActivity::class.java).setup()
        assertTrue(await { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.INIT })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(await { shownFragment(main) is BindWarningFragment })
        shownFragment(main)!!.requireView().findViewById<Button>(R.id.btn_input_main).performClick()
        assertTrue(await { shownFragment(main) is BindPasswordFragment })
        val pin = shownFragment(main) as BindPasswordFragment
        "24680".forEach { pin.editMain.append(it.toString()) }
        assertEquals(AuthMode.INIT, device.mode)
        pin.editMain.append("2")
        assertTrue(await { device.mode == AuthMode.BIND })
        assertEquals("246802", device.secret)
        assertEquals("2", pin.text6.text.toString())
        assertTrue(await { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.HOME })
    }
}
