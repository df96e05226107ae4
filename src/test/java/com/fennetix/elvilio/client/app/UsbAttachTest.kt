package com.fennetix.elvilio.client.app

import android.content.Intent
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.datastore.preferences.core.edit
import app.device.AddDeviceDialogFragment
import app.task.LoadingPopupManager
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.SettingsStore

/** A USB device attached while the main screen shows: the once-a-second device watch and what the screen offers. */
@RunWith(RobolectricTestRunner::class)
class UsbAttachTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication
    private val usb get() = app.getSystemService(UsbManager::class.java)

    /** The store and the popup manager are process-wide: other tests may leave saved devices or a popup. */
    @Before
    @After
    fun clear() {
        LoadingPopupManager.getInstance().dismiss()
        LoadingPopupManager.getInstance().activePopup?.dismiss()
        LoadingPopupManager.getInstance().activePopup = null
        app.viewModelStore!!.clear()
        runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the scan request and the store use other threads). */
    private fun await(done: () -> Boolean): Boolean {
        repeat(300) {
            idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** A U-disk: one mass-storage interface with a bulk endpoint each way. */
    private fun udisk(): UsbDevice {
        val usbInterface = UsbInterface(0, 0, "storage", 8, 6, 0x50)
        usbInterface.setEndpoints(arrayOf<Parcelable>(
            UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        val configuration = UsbConfiguration(1, "config", 0, 0)
        configuration.setInterfaces(arrayOf<Parcelable>(usbInterface))
        return UsbDevice.Builder("/dev/bus/usb/001/003", 0x1234, 0x5679, 0, 0, 0, "vendor", "disk", "1.0",
            arrayOf(configuration), "SN-9", false, false, false, false, false)
            .build(object : IUsbSerialReader.Default() { override fun getSerial(packageName: String?) = "SN-9" })
    }

    /** From the launcher with consent given, through the main screen's agreement part to the tabs. */
    private fun openMain(): ActivityController<ClientAppMainActivity> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        (splash.binding.secondary as android.widget.CheckBox).isChecked = true
        splash.binding.target.performClick()
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        idle()
        main.get().binding.checkBox.isChecked = true
        main.get().binding.secondaryButton.performClick()
        idle()
        return main
    }

    /** Attaches [device] and lets the device watch run once. */
    private fun attach(device: UsbDevice) {
        shadowOf(usb).addOrUpdateUsbDevice(device, true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        idle()
    }

    @Test
    fun attachedDeviceIsPickedUpAndANewOneOpensTheAddDeviceDialog() {
        val controller = openMain()
        val main = controller.get()
        val device = udisk()
        attach(device)
        assertSame(device, main.viewModel.currentSession!!.device.device)
        assertEquals(1, main.viewModel.sessions.size)

        // The attach intent reaches the open screen: a scan starts under the loading popup.
        controller.pause().newIntent(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).resume()
        assertTrue(await { LoadingPopupManager.getInstance().isShowing() })

        // The device asks for host pairing (what its auth flow sends): not a saved device, so the add-device dialog.
        runBlocking { main.viewModel.navState.emit(BootScreen.HOST_PAIR_CNFM) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        idle()
        assertFalse(LoadingPopupManager.getInstance().isShowing())
        val dialog = main.supportFragmentManager.findFragmentByTag("AddDeviceDialog")
        assertTrue(dialog is AddDeviceDialogFragment && dialog.isAdded)
    }

    /** Without the loading popup a new device gets the found-device popup; a saved one closes it. */
    @Test
    fun foundDevicePopupForANewDeviceClosesOnceTheDeviceIsSaved() {
        val main = openMain().get()
        attach(udisk())
        runBlocking { main.viewModel.navState.emit(BootScreen.HOST_PAIR_CNFM) }
        idle()
        val popup = main.popupWindow!!
        assertTrue(popup.isShowing)
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.tv_title).visibility)
        popup.contentView.findViewById<View>(R.id.bt_next).performClick()
        assertFalse(popup.isShowing)

        runBlocking { main.viewModel.navState.emit(BootScreen.HOST_PAIR_CNFM) }
        idle()
        val again = main.popupWindow!!
        assertTrue(again.isShowing)
        runBlocking { main.viewModel.saveDevice("SN-9") }
        assertTrue(await { main.viewModel.devices.value.isNotEmpty() })
        runBlocking { main.viewModel.navState.emit(BootScreen.HOST_PAIR_CNFM) }
        idle()
        assertFalse(again.isShowing)
        assertNull(main.supportFragmentManager.findFragmentByTag("AddDeviceDialog"))
    }
}
