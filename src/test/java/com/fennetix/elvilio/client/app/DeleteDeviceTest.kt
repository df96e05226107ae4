package com.fennetix.elvilio.client.app

import android.view.View
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore

/** Delete device, opened from the device page's settings: confirming removes it from the list and the store, then leaves. */
@RunWith(RobolectricTestRunner::class)
class DeleteDeviceTest {
    @Before
    @After
    fun clear() = AppStarts.clearStores()

    /** The page's settings, third row: the delete screen, its confirmation showing. */
    private lateinit var delete: DeleteDeviceActivity

    private fun openDelete(main: ClientAppMainActivity, page: app.device.DeviceConnectionFragment): android.widget.PopupWindow {
        delete = AppStarts.openSetting(main, page, { it.binding.item3 }, DeleteDeviceActivity::class.java)
        AppStarts.idle()
        assertTrue(delete.confirmPopup!!.isShowing)
        return delete.confirmPopup!!
    }

    private fun removed() = AppStarts.app.viewModel.devices.value.isEmpty() &&
        runBlocking { SettingsStore.dataStore.delegate.data.first() }[AppConfigKeys.boundedDevicesKey].orEmpty().isEmpty()

    @Test
    fun confirmingRemovesTheDeviceWithinFiveSeconds() {
        val (main, page) = DevicePageStart.openPage("SN-D")
        val confirm = openDelete(main, page)
        val start = System.currentTimeMillis()
        confirm.contentView.findViewById<View>(R.id.popup_confirm_ok).performClick()
        assertTrue(AppStarts.await { removed() })
        assertTrue(System.currentTimeMillis() - start < 5000)
        assertTrue(!confirm.isShowing)
        // Once the deletion has ended the screen leaves, back to the devices.
        assertTrue(AppStarts.awaitClock { delete.isFinishing })
    }

    @Test
    fun deletingTheConnectedDeviceAlsoShutsItDown() {
        val link = standin.OsBinderLink()
        val (main, page) = DevicePageStart.openConnectedPage("SN-1", link)
        openDelete(main, page).contentView.findViewById<View>(R.id.popup_confirm_ok).performClick()
        // The power service's second command is the shut-down (as the page's shut-down button sends).
        assertTrue(DevicePageStart.awaitClock { removed() && link.services.powerCodes.toList() == listOf(2) })
    }
}
