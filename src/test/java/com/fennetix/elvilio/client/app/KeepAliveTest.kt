package com.fennetix.elvilio.client.app

import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.IUsbSerialReader
import android.os.Parcelable
import app.usb.HostInfo
import app.usb3.UsbDeviceManager
import com.fennetix.elvilio.client.app.ui.OTAActivity
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Keep-alive: the foreground service while a supported device's session is current and no screen shows. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    @After
    fun clearViewModels() = app.viewModelStore!!.clear()

    /** A device in OS mode: a vendor-specific interface with a bulk endpoint each way. */
    private fun supportedDevice(): UsbDevice {
        val usbInterface = UsbInterface(0, 0, "vbinder", UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0)
        usbInterface.setEndpoints(arrayOf<Parcelable>(
            UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
            UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        val configuration = UsbConfiguration(1, "config", 0, 0)
        configuration.setInterfaces(arrayOf<Parcelable>(usbInterface))
        return UsbDevice.Builder("/dev/bus/usb/001/002", 0x1234, 0x5678, 0, 0, 0, "vendor", "device", "1.0",
            arrayOf(configuration), "SN-1", false, false, false, false, false)
            .build(object : IUsbSerialReader.Default() { override fun getSerial(packageName: String?) = "SN-1" })
    }

    @Test
    fun lastScreenStoppedStartsTheServiceOnlyWithASupportedSession() {
        val viewModel = app.viewModel
        viewModel.currentSession = null
        val screen = Robolectric.buildActivity(OTAActivity::class.java).setup()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().requestedOrientation)
        screen.pause().stop()
        assertNull(shadowOf(app).nextStartedService)

        // A scope that never runs what is launched in it: the device link is not under test here.
        val idle = CoroutineScope(Executor { }.asCoroutineDispatcher())
        viewModel.currentSession = HostInfo(UsbDeviceManager(supportedDevice(), app, idle), viewModel)
        screen.restart().resume().pause().stop()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        screen.restart()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun serviceShowsANotificationThatOpensTheMainScreen() {
        val service = Robolectric.buildService(ForegroundService::class.java).create().get()
        service.onStartCommand(null, 0, 1)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        val manager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(manager.getNotificationChannel(notification.channelId))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ClientAppMainActivity::class.java.name, opens.component!!.className)
    }
}
