package com.fennetix.elvilio.client.app

import android.content.Intent
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.view.View
import app.device.AddDeviceDialogFragment
import app.task.LoadingPopupManager
import app.usb.BootScreen
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.await
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.AppStarts.openTabs
import com.fennetix.elvilio.client.app.AppStarts.usbDevice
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A USB device attached while the main screen shows: the once-a-second device watch and what the screen offers. */
@RunWith(RobolectricTestRunner::class)
class UsbAttachTest {
    @Before
    @After
    fun clear() = clearStores()

    /** A U-disk: one mass-storage interface. */
    private fun udisk() = usbDevice(3, "SN-9", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50)

    /** Attaches [device] and lets the device watch run once. */
    private fun attach(device: UsbDevice) {
        shadowOf(app.getSystemService(UsbManager::class.java)).addOrUpdateUsbDevice(device, true)
        idle(1000)
    }

    @Test
    fun attachedDeviceIsPickedUpAndANewOneOpensTheAddDeviceDialog() {
        val controller = openTabs()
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
        idle(100)
        assertFalse(LoadingPopupManager.getInstance().isShowing())
        val dialog = main.supportFragmentManager.findFragmentByTag("AddDeviceDialog")
        assertTrue(dialog is AddDeviceDialogFragment && dialog.isAdded)
    }

    /** Without the loading popup a new device gets the found-device popup; a saved one closes it. */
    @Test
    fun foundDevicePopupForANewDeviceClosesOnceTheDeviceIsSaved() {
        val main = openTabs().get()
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
