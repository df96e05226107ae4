package com.fennetix.elvilio.client.app

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.device.DeviceConnectionFragment
import app.task.LoadingPopupManager
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device page of a saved device (Devices tab): no device attached, the device up, halted, another device. */
@RunWith(RobolectricTestRunner::class)
class DevicePageTest {
    private val app get() = AppStarts.app
    private lateinit var main: ClientAppMainActivity

    @Before
    @After
    fun clear() = AppStarts.clearStores()

    private fun idle() = AppStarts.idle()
    private fun await(done: () -> Boolean) = AppStarts.await(done)

    private fun openPage(serial: String) = DevicePageStart.openPage(serial).let { main = it.first; it.second }

    private fun stored(config: DeviceConfig) = runBlocking { config.store.data.first() }

    private fun cell(page: DeviceConnectionFragment, position: Int): ViewGroup {
        val list = page.binding.functionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup
    }

    @Test
    fun pageShowsItsStateAndInfoAndWritesItsSettings() {
        val page = openPage("SN-P")
        val config = page.deviceConfig
        assertEquals("SN-P", config.serialNumber)
        // No session: the badge says not connected.
        assertTrue(await { page.binding.titleView.text == page.getString(R.string.device_pager_not_connected) })

        // Info texts follow the device's stored values.
        runBlocking { config.setUsbName("Desk"); config.setSku("SKU-7") }
        assertTrue(await { page.binding.deviceNameText.text == "Desk" && page.binding.skuText.text == "SKU-7" })

        // Switches: floating button (cell 0) and clipboard (cell 3) write their settings.
        assertTrue(await { config.clipboard.value && config.floatButton.value })
        (cell(page, 0).getChildAt(2) as SwitchCompat).performClick()
        (cell(page, 3).getChildAt(2) as SwitchCompat).performClick()
        assertTrue(await { stored(config)[DeviceConfig.FLOAT_BUTTON_KEY] == false && stored(config)[DeviceConfig.CLIPBOARD_KEY] == false })

        // The floating-button cell's popup: its first option (show shut-down) writes its flag.
        cell(page, 0).performClick()
        idle()
        val options = page.popupWindow.contentView.findViewById<RecyclerView>(R.id.device_list_action_pop_recycler)
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        options.layout(0, 0, 1080, 1920)
        assertEquals(5, options.adapter!!.itemCount)
        (options.getChildAt(0) as CheckBox).performClick()
        assertTrue(await { stored(config)[DeviceConfig.FLAG_T_KEY] == true })

        // "Save at" with no folder chosen asks for one through the system folder picker.
        cell(page, 2).performClick()
        idle()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).nextStartedActivityForResult.intent.action)

        // Settings opens the device settings screen for this device.
        page.binding.settingsButton.performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(DeviceSettingsActivity::class.java.name, settings.component!!.className)
        assertEquals("SN-P", settings.getStringExtra("sn"))

        // Shut down asks first; confirming shows the "shutting down" popup.
        page.binding.shutdownButton.performClick()
        val confirm = LoadingPopupManager.getInstance().activePopup!!
        assertTrue(confirm.isShowing)
        confirm.contentView.findViewById<View>(R.id.popup_confirm_ok).performClick()
        assertTrue(!confirm.isShowing && LoadingPopupManager.getInstance().loadingPopup!!.isShowing)
    }

    @Test
    fun withTheDeviceUpThePageShowsConnectedAndItsButtonsReachTheDevice() {
        val link = standin.OsBinderLink()
        val (screen, page) = DevicePageStart.openConnectedPage("SN-1", link)
        main = screen
        assertTrue(DevicePageStart.awaitClock { page.binding.titleView.text == page.getString(R.string.device_pager_connected) })

        // Shut down, confirmed, sends the power service's second command; reboot its first.
        val popups = LoadingPopupManager.getInstance()
        page.binding.shutdownButton.performClick()
        popups.activePopup!!.contentView.findViewById<View>(R.id.popup_confirm_ok).performClick()
        assertTrue(DevicePageStart.awaitClock { link.services.powerCodes.toList() == listOf(2) })
        popups.loadingPopup!!.dismiss()
        page.binding.rebootButton.performClick()
        popups.activePopup!!.contentView.findViewById<View>(R.id.popup_confirm_ok).performClick()
        assertTrue(DevicePageStart.awaitClock { link.services.powerCodes.toList() == listOf(2, 1) })

        // Launch shows the device's system part of the main screen: the wait for the OS, then the device screen.
        assertEquals(View.GONE, main.binding.systemLayout.visibility)
        page.binding.launchButton.performClick()
        assertTrue(DevicePageStart.awaitClock { main.binding.systemLayout.visibility == View.VISIBLE })
        assertTrue(DevicePageStart.awaitClock { AppStarts.shown(main) is MainFragment })
    }

    @Test
    fun theBadgeShowsShutDownForTheHaltedDeviceAndNotConnectedForAnotherOne() {
        val page = openPage("SN-H")
        val halted = standin.DeviceStandIn("SN-H").apply { plug(standin.DeviceStandIn.Mode.HALT, true) }
        DevicePageStart.attached()
        assertTrue(DevicePageStart.awaitClock { page.binding.titleView.text == page.getString(R.string.device_pager_shutdown) })
        // The halted device's page does not launch.
        page.binding.launchButton.performClick()
        idle()
        assertEquals(View.GONE, main.binding.systemLayout.visibility)

        // Another device's session: this page's device is not the one connected.
        halted.unplug()
        standin.DeviceStandIn("SN-X").apply { plug(standin.DeviceStandIn.Mode.OS, true) }
        DevicePageStart.attached()
        assertTrue(DevicePageStart.awaitClock { runCatching { app.viewModel.currentSession?.serialNumber }.getOrNull() == "SN-X" })
        assertTrue(DevicePageStart.awaitClock { page.binding.titleView.text == page.getString(R.string.device_pager_not_connected) })
    }
}
