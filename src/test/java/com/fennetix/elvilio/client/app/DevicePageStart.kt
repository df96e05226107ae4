package com.fennetix.elvilio.client.app

import android.content.Intent
import android.hardware.usb.UsbManager
import app.device.DeviceConnectionFragment
import app.device.DevicePagerFragment
import app.usb.BootScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import standin.DeviceStandIn

/** The device page tests' start: from the launcher to a saved device's page on the Devices tab. */
object DevicePageStart {
    private lateinit var controller: ActivityController<ClientAppMainActivity>

    /** With [serial] saved: launcher, consent, the tabs on DEVICES; the page once its grid is set up. */
    fun openPage(serial: String): Pair<ClientAppMainActivity, DeviceConnectionFragment> {
        runBlocking { AppStarts.app.viewModel.saveDevice(serial) }
        assertTrue(AppStarts.await { AppStarts.app.viewModel.devices.value.size == 1 })
        controller = AppStarts.openTabs()
        val main = controller.get()
        val pager = main.supportFragmentManager.findFragmentByTag("f1") as DevicePagerFragment
        val page = AppStarts.awaitValue {
            pager.childFragmentManager.fragments.plus(pager.parentFragmentManager.fragments)
                .filterIsInstance<DeviceConnectionFragment>().firstOrNull()
                ?.takeIf { it.binding.functionList.adapter?.itemCount == 4 }
        }
        return main to page!!
    }

    /**
     * The system hands a device's attach to the main screen (its USB_DEVICE_ATTACHED filter,
     * singleTask): paused, new intent, resumed.
     */
    fun attached() {
        controller.pause().newIntent(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED)).resume()
    }

    /** Runs the main looper about as fast as the clock goes until [done] holds (at most ~20 s). */
    fun awaitClock(done: () -> Boolean) = AppStarts.awaitClock(done)

    /**
     * [serial]'s page as [openPage] opens it, then the device attached with its OS up (the
     * stand-in's binder end [link]); the device screen's wait for the OS starts the session.
     */
    fun openConnectedPage(serial: String, link: DeviceStandIn.Link): Pair<ClientAppMainActivity, DeviceConnectionFragment> {
        val (main, page) = openPage(serial)
        DeviceStandIn(serial).apply {
            osLink = link
            plug(DeviceStandIn.Mode.OS, true)
        }
        attached()
        val viewModel = AppStarts.app.viewModel
        assertTrue(awaitClock { viewModel.bootStatus.replayCache.lastOrNull() == BootScreen.WAIT_OS_READY })
        assertTrue(awaitClock { viewModel.currentSession?.device?.usbSession?.dispatcher != null })
        return main to page
    }
}
