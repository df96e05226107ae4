package com.fennetix.elvilio.client.app

import android.app.Activity
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.view.View
import android.widget.CheckBox
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.device.DeviceConnectionFragment
import app.task.LoadingPopupManager
import app.usb.AppConfigKeys
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity
import com.fennetix.elvilio.client.app.ui.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.DeviceStandIn
import unnamed.SettingsStore

/** The app's start as the tests here take it, and the process-wide state they clear between tests. */
object AppStarts {
    val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    /**
     * Closes every device session the view model holds, as a detach closes them (off the main
     * thread), once the attached stand-ins stop answering, so the screen's device sync opens none
     * again. A session left open would keep the ADB bridge's fixed loopback port and its reader
     * running into the next tests.
     */
    fun closeSessions() {
        // Only an existing view model: reading app.viewModel makes one, which the clear would then cancel.
        if (app.viewModelStore?.keys().isNullOrEmpty()) return
        app.getSystemService(UsbManager::class.java).deviceList.values.forEach { DeviceStandIn.of(it)?.answering = false }
        val managers = synchronized(app.viewModel.sessions) { app.viewModel.sessions.map { it.device } }
        val closing = thread { managers.forEach { it.close() } }
        awaitClock { !closing.isAlive }
    }

    /** Clears the stored settings off the main thread, which keeps running what the store's writers may wait on. */
    private fun clearSettings() {
        val clearing = thread { runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } } }
        awaitClock { !clearing.isAlive }
        // A screen that shows a setting may write back what the clear made it show (the autorun
        // switch): its write runs on the main thread and must end before the next test, or the
        // store waits for it for ever. The store takes writes in turn, so one more ends after it.
        idle()
        val settled = thread { runBlocking { SettingsStore.dataStore.delegate.edit { } } }
        awaitClock { !settled.isAlive }
    }

    /** The view models, the settings store and the popup manager are process-wide: a test may leave devices, keys or a popup. */
    fun clearStores() {
        closeSessions()
        LoadingPopupManager.getInstance().dismiss()
        LoadingPopupManager.getInstance().activePopup?.dismiss()
        LoadingPopupManager.getInstance().activePopup = null
        app.viewModelStore!!.clear()
        clearSettings()
    }

    /** Runs the main looper [ms] on, or what is due now. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [value] gives non-null (the store, the servers and the scans use other threads). */
    fun <T> awaitValue(value: () -> T?): T? {
        repeat(300) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Runs the main looper until [done] holds. */
    fun await(done: () -> Boolean) = awaitValue { done().takeIf { it } } != null

    /** The screen the launcher opens: the splash (consent) screen. */
    fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        idle()
        return splash
    }

    /** Consent ticked and given on the launcher's screen: the main screen it opens, on its agreement part. */
    fun openMain(): ActivityController<ClientAppMainActivity> {
        val splash = launch()
        (splash.binding.secondary as CheckBox).isChecked = true
        splash.binding.target.performClick()
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        idle()
        return main
    }

    /** [openMain], then ticked and continued: the tabs, on DEVICES. */
    fun openTabs(): ActivityController<ClientAppMainActivity> {
        val main = openMain()
        main.get().binding.checkBox.isChecked = true
        main.get().binding.secondaryButton.performClick()
        idle()
        return main
    }

    /** Taps the bottom navigation's tab [index]: the page it shows (the pager tags page i "f$i"). */
    fun tab(main: ClientAppMainActivity, index: Int): Fragment {
        (main.binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(index).performClick()
        idle()
        return main.supportFragmentManager.findFragmentByTag("f$index")!!
    }

    /** A USB device at /dev/bus/usb/001/[address]: one interface of [usbClass], a bulk endpoint each way. */
    fun usbDevice(address: Int, serial: String, usbClass: Int, subclass: Int = 0, protocol: Int = 0): UsbDevice {
        val usbInterface = UsbInterface(0, 0, "bulk", usbClass, subclass, protocol)
        usbInterface.setEndpoints(arrayOf<Parcelable>(
            UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        val configuration = UsbConfiguration(1, "config", 0, 0)
        configuration.setInterfaces(arrayOf<Parcelable>(usbInterface))
        return UsbDevice.Builder("/dev/bus/usb/001/%03d".format(address), 0x1234, 0x5678, 0, 0, 0, "vendor", "device", "1.0",
            arrayOf(configuration), serial, false, false, false, false, false)
            .build(object : IUsbSerialReader.Default() { override fun getSerial(packageName: String?) = serial })
    }

    /** What a WebView hands its client when the host of [url] can't be reached. */
    fun failLoad(web: WebView, url: String) = shadowOf(web).webViewClient.onReceivedError(web,
        object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        },
        object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "host lookup"
        })

    /** What a session test leaves: the loading popup, the view models, the stored settings. */
    fun clearSession() {
        LoadingPopupManager.getInstance().loadingPopup?.dismiss()
        closeSessions()
        app.viewModelStore!!.clear()
        clearSettings()
    }

    /** Runs the main looper about as fast as the clock goes until [done] holds (at most ~20 s). */
    fun awaitClock(done: () -> Boolean): Boolean {
        repeat(1000) {
            idle(20)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The main screen of an agreed app with SN-1 bound, and SN-1 attached with its OS up ([link]), once the boot waits for the OS. */
    fun startBound(link: DeviceStandIn.Link): Pair<ActivityController<ClientAppMainActivity>, DeviceStandIn> {
        runBlocking {
            SettingsStore.dataStore.delegate.edit {
                it[AppConfigKeys.agreementKey] = "1"
                it[AppConfigKeys.boundedDevicesKey] = setOf("SN-1")
            }
        }
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java).setup()
        val device = DeviceStandIn("SN-1").apply {
            osLink = link
            plug(DeviceStandIn.Mode.OS, true)
        }
        assertTrue(awaitClock { app.viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.WAIT_OS_READY })
        return main to device
    }

    /**
     * The screen [activity]'s nav host (main_container) shows, once it has a view: in the main screen,
     * its device part, which follows the boot status.
     */
    fun shown(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null }

    /** The settings of the device [page] of [main], then its row [row]: the screen of [screen] it opens. */
    fun <T : Activity> openSetting(main: ClientAppMainActivity, page: DeviceConnectionFragment, row: (DeviceSettingsActivity) -> View, screen: Class<T>): T {
        page.binding.settingsButton.performClick()
        val settings = Robolectric.buildActivity(DeviceSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        row(settings).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}
