package com.fennetix.elvilio.client.app

import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.hardware.usb.UsbConstants
import app.usb.HostInfo
import app.usb3.UsbDeviceManager
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.usbDevice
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
import org.robolectric.Shadows.shadowOf

/** Keep-alive: the foreground service while a supported device's session is current and no screen shows. */
@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    @After
    fun clear() = clearStores()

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
        // A device in OS mode: a vendor-specific interface.
        val device = usbDevice(2, "SN-1", UsbConstants.USB_CLASS_VENDOR_SPEC)
        viewModel.currentSession = HostInfo(UsbDeviceManager(device, app, idle), viewModel)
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
