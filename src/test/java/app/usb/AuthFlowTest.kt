package app.usb

import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import app.auth.AuthMethod
import app.auth.AuthMode
import com.fennetix.elvilio.client.app.AppStarts
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.DevicePageStart
import com.fennetix.elvilio.client.app.R
import android.view.MotionEvent
import android.content.Intent
import android.hardware.usb.UsbManager
import org.robolectric.android.controller.ActivityController
import app.device.AddDeviceDialogFragment
import app.task.LoadingPopupManager
import org.robolectric.shadows.ShadowToast
import android.view.View
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.PatternLoginFragment
import androidx.fragment.app.Fragment
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import com.fennetix.elvilio.keyguard.PasswordTextView
import java.io.File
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
import standin.OsBinderLink
import unnamed.SettingsStore

/** The host auth flow from the app's start, with the stand-in device attached as a U-disk. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val viewModel get() = app.viewModel

    @After
    fun clear() = AppStarts.clearSession()

    private fun await(done: () -> Boolean) = AppStarts.awaitClock(done)

    /** The stand-in SN-A in [mode], unplugged; with [known] this phone was added to it before. */
    private fun device(mode: AuthMode, known: Boolean, lock: AuthMethod): AuthDevice {
        val device = AuthDevice(DeviceStandIn("SN-A"))
        device.mode = mode
        device.lock = lock
        if (known) {
            device.knownHost("host-0")
            File(app.filesDir, "auth/SN-A.host").apply { parentFile!!.mkdirs() }.writeText("host-0")
        }
        return device
    }

    /** Starts the app with a U-disk device in [mode]; with [known] this phone was added to it before. */
    private fun start(mode: AuthMode, known: Boolean = true, lock: AuthMethod = AuthMethod.PIN): AuthDevice {
        val device = device(mode, known, lock)
        device.device.plug(DeviceStandIn.Mode.UDISK, true)
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.agreementKey] = "1" } }
        screen = Robolectric.buildActivity(ClientAppMainActivity::class.java).setup()
        main = screen.get()
        return device
    }

    /**
     * SN-A saved and locked by [lock], plugged in while the app is open on its DEVICES tab, as a
     * person meets it: the device's page, then its "Open device screen" shows the device part.
     */
    private fun openFromPage(lock: AuthMethod): AuthDevice {
        val (tabs, page) = DevicePageStart.openPage("SN-A")
        main = tabs
        // Plugged in a while later: the page's 10 s connect poll has ended (its refresh would bring up a new login screen).
        AppStarts.idle(10_000)
        val device = device(AuthMode.BIND, true, lock)
        device.device.plug(DeviceStandIn.Mode.UDISK, true)
        DevicePageStart.attached()
        assertTrue(await { viewModel.authStatus.replayCache.lastOrNull() == ScanState.USER_AUTH_SUCCESS })
        assertEquals(View.GONE, main.binding.systemLayout.visibility)
        opened = AppStarts.shown(main)
        page.binding.launchButton.performClick()
        assertTrue(await { main.binding.systemLayout.visibility == View.VISIBLE })
        return device
    }

    private lateinit var screen: ActivityController<ClientAppMainActivity>
    private lateinit var main: ClientAppMainActivity

    private fun reaches(screen: BootScreen) =
        await { viewModel.bootStatus.replayCache.lastOrNull() == screen }

    /** The screen the device part had before "Open device screen": its scan brings up a new one. */
    private var opened: Fragment? = null

    /** The login screen the main screen's device part shows for a device in BIND mode. */
    private inline fun <reified T : Fragment> loginScreen(): T {
        var fragment: T? = null
        assertTrue(await { (AppStarts.shown(main) as? T)?.takeIf { it !== opened }?.also { fragment = it } != null })
        // The scan's "Connecting to the USB device" popup stands over it: closed by its X, as a person does to reach it.
        LoadingPopupManager.getInstance().loadingPopup?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.close)?.performClick()
        assertTrue(LoadingPopupManager.getInstance().loadingPopup?.isShowing != true)
        return fragment!!
    }

    /** The destination the auth screens' host (the main screen's device part, driven by bootStatus) shows. */
    private fun shown(): Int? {
        var id: Int? = null
        await {
            id = main.binding.navHostFragment.findNavController().currentDestination?.id
            id != null && id != R.id.loading
        }
        return id
    }

    @Test
    fun boundDeviceAsksForItsLockType() {
        start(AuthMode.BIND, lock = AuthMethod.PATTERN)
        assertTrue(reaches(BootScreen.ENTER_PATTERN))
        assertEquals(ScanState.USER_AUTH_SUCCESS, viewModel.authStatus.replayCache.last())
        assertEquals(R.id.patternLoginFragment, shown())
    }

    @Test
    fun pinLoginRefusesAWrongPinLocksOutAfterFiveAndBootsOnTheRightOne() {
        val device = openFromPage(AuthMethod.PIN)
        device.lockoutMs = 2000
        assertTrue(reaches(BootScreen.ENTER_PIN))
        val screen = loginScreen<PinLoginFragment>()
        val pin = screen.requireView().findViewById<PasswordTextView>(R.id.pin)
        val confirm = screen.requireView().findViewById<View>(R.id.pin_confirm)
        for (tries in 1..5) {
            pin.value = "0000"
            confirm.performClick()
            assertTrue(await { device.wrongTries == tries && (tries == 5 || screen.pinView.isEnabled) })
        }
        assertTrue(await { !screen.pinView.isEnabled && screen.txtPrompt.text.startsWith(screen.getString(R.string.auth_locked_out, 2).take(5)) })
        assertEquals(0, device.boots)
        assertTrue(await { screen.pinView.isEnabled })
        pin.value = "1234"
        confirm.performClick()
        assertTrue(await { device.boots == 1 })
        assertEquals(0, device.wrongTries)
        // The booted device comes up as a new USB device with its OS: the wait screen, then the device screen.
        device.device.apply { osLink = OsBinderLink() }.plug(DeviceStandIn.Mode.OS, true)
        DevicePageStart.attached()
        assertTrue(await { AppStarts.shown(main) is WaitForElviLioFragment })
        assertTrue(await { AppStarts.shown(main) is MainFragment })
        assertEquals(View.VISIBLE, main.binding.systemLayout.visibility)
    }

    @Test
    fun patternLoginRefusesAWrongPatternAndBootsOnTheRightOne() {
        val device = openFromPage(AuthMethod.PATTERN)
        device.secret = "123"
        assertTrue(reaches(BootScreen.ENTER_PATTERN))
        val pattern = loginScreen<PatternLoginFragment>()
        val view = pattern.lockPattern
        fun swipe(vararg cells: Int) {
            val at = { cell: Int, action: Int ->
                MotionEvent.obtain(0, 0, action, (cell % 3 + 0.5f) * view.width / 3, (cell / 3 + 0.5f) * view.height / 3, 0)
            }
            view.dispatchTouchEvent(at(cells[0], MotionEvent.ACTION_DOWN))
            cells.drop(1).forEach { view.dispatchTouchEvent(at(it, MotionEvent.ACTION_MOVE)) }
            view.dispatchTouchEvent(at(cells.last(), MotionEvent.ACTION_UP))
        }
        swipe(0, 1, 5)
        assertTrue(await { device.wrongTries == 1 && pattern.txtPrompt.text == pattern.getString(R.string.auth_invalid) })
        swipe(0, 1, 2)
        assertTrue(await { device.boots == 1 })
    }

    @Test
    fun passwordLoginRefusesAnEmptyPasswordAndBootsOnTheRightOne() {
        val device = openFromPage(AuthMethod.PASSWORD)
        device.secret = "open sesame"
        assertTrue(reaches(BootScreen.ENTER_PASSWORD))
        val screen = loginScreen<PasswordLoginFragment>()
        screen.btnConfirm.performClick()
        assertTrue(await { device.wrongTries == 1 && screen.txtPrompt.text == screen.getString(R.string.auth_invalid) })
        screen.edPassword.setText("open sesame")
        screen.btnConfirm.performClick()
        assertTrue(await { device.boots == 1 })
    }

    @Test
    fun newPhoneIsAddedByTheRecoveryKeyNamedAndSaved() {
        val device = start(AuthMode.BIND, known = false)
        device.recoveryKey = "KEY-42"
        assertTrue(reaches(BootScreen.INIT))
        // The attach intent reaches the open screen: a new scan under the loading popup, then the add-device dialog.
        screen.pause().newIntent(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).resume()
        assertTrue(await { main.supportFragmentManager.findFragmentByTag("AddDeviceDialog")?.view != null })
        val dialog = main.supportFragmentManager.findFragmentByTag("AddDeviceDialog") as AddDeviceDialogFragment
        val steps = dialog.binding!!
        steps.page2.leftButton.performClick()
        steps.page3.codeEdit.setText("4b45592d3431")
        steps.page3.submitButton.performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == dialog.getString(R.string.device_key_verification_failed) })
        // The key is typed as hex (the QR scan gives the same).
        steps.page3.codeEdit.setText("4b45592d3432")
        steps.page3.submitButton.performClick()
        assertTrue(await { steps.tabLayout.selectedTabPosition == 2 })
        steps.page4.editText.setText("Desk")
        steps.page4.confirmButton.performClick()
        assertTrue(await { viewModel.devices.value.any { it.serialNumber == "SN-A" } })
        assertTrue(File(app.filesDir, "auth/SN-A.host").isFile)
        assertTrue(reaches(BootScreen.ENTER_PIN))
    }

    @Test
    fun newDeviceBootsItsInitAndRestoredOneComesBackNew() {
        start(AuthMode.RECOVERY)
        assertTrue(reaches(BootScreen.INIT_BOOT))
        assertEquals(R.id.waitForElviLioFragment, shown())
    }

    @Test
    fun deviceInErrorAsksForRecoveryWithHostBinding() {
        start(AuthMode.ERROR)
        assertTrue(reaches(BootScreen.RECOVERY_WITH_HOST_BINDING))
        assertEquals(ScanState.HOST_AUTH_SUCCESS, viewModel.authStatus.replayCache.last())
    }

    @Test
    fun phoneTheDeviceDoesNotKnowIsOfferedToAddIt() {
        start(AuthMode.BIND, known = false)
        assertTrue(reaches(BootScreen.INIT))
        assertEquals(ScanState.FOUND_DEVICE, viewModel.authStatus.replayCache.last())
        assertEquals(R.id.bind_warning_frag, shown())
    }
}
