package com.fennetix.elvilio.client.app

import android.view.KeyEvent
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Device info, opened from the device page's settings: shows the device's values, Enter saves a new name. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @Before
    @After
    fun clear() = AppStarts.clearStores()

    @Test
    fun infoShowsTheValuesAndRenamingSavesTheName() {
        val (main, page) = DevicePageStart.openPage("SN-I")
        val config = page.deviceConfig
        runBlocking { config.setSku("SKU-1"); config.setUsbName("Old") }
        val info = AppStarts.openSetting(main, page, { it.binding.item2 }, DeviceInfoActivity::class.java)
        val name = info.binding.etDeviceName
        assertTrue(AppStarts.await { info.binding.primary.text.toString() == "SKU-1" && name.text.toString() == "Old" })
        assertEquals("Old", info.binding.extra.text.toString())

        name.requestFocus()
        name.setText("Desk")
        name.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertTrue(AppStarts.await { runBlocking { config.store.data.first() }[DeviceConfig.USB_NAME_KEY] == "Desk" })
        assertTrue(AppStarts.await { config.usbName.value == "Desk" })
    }
}
