package com.fennetix.elvilio.client.app

import android.view.View
import app.device.DeviceConnectionFragment
import app.device.DevicePagerFragment
import app.task.LoadingPopupManager
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.await
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.AppStarts.openTabs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DEVICES tab of the main screen: the set-up steps without saved devices, a page per saved device. */
@RunWith(RobolectricTestRunner::class)
class DevicesTabTest {
    @Before
    @After
    fun clear() = clearStores()

    /** From the launcher with consent given, on through the main screen's agreement part to DEVICES. */
    private fun openDevicesTab() = openTabs().get().supportFragmentManager.findFragmentByTag("f1") as DevicePagerFragment

    @Test
    fun withoutSavedDevicesTheStepsAdvanceAndAddDeviceOffersTheActionPopup() {
        val pager = openDevicesTab()
        val binding = pager.binding
        assertEquals(View.VISIBLE, binding.emptyLayout.visibility)
        assertEquals(View.GONE, binding.contentLayout.visibility)
        assertEquals(3, binding.stepPager.adapter!!.itemCount)
        assertEquals(3, binding.tabs.tabCount)
        assertEquals(0, binding.stepPager.currentItem)
        for (step in listOf(1, 2, 0)) {
            idle(3000)
            assertEquals(step, binding.stepPager.currentItem)
        }

        binding.addButton.performClick()
        idle()
        assertTrue(LoadingPopupManager.getInstance().activePopup!!.isShowing)
        // The main screen's add icon, with no device plugged in, offers it too.
        LoadingPopupManager.getInstance().activePopup!!.dismiss()
        (pager.requireActivity() as ClientAppMainActivity).binding.actionView.performClick()
        idle()
        assertTrue(LoadingPopupManager.getInstance().activePopup!!.isShowing)
    }

    @Test
    fun eachSavedDeviceGetsAPageAndATabDot() {
        runBlocking {
            app.viewModel.saveDevice("SN-A")
            app.viewModel.saveDevice("SN-B")
        }
        assertTrue(await { app.viewModel.devices.value.size == 2 })
        val pager = openDevicesTab()
        val binding = pager.binding
        assertTrue(await { binding.pager.adapter?.itemCount == 2 })
        assertEquals(View.GONE, binding.emptyLayout.visibility)
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(listOf("SN-A", "SN-B"), pager.deviceSnList)
        assertEquals(2, binding.tabLayout.tabCount)
        val page = pager.childFragmentManager.fragments.plus(pager.parentFragmentManager.fragments)
            .filterIsInstance<DeviceConnectionFragment>().first()
        assertEquals("SN-A", page.requireArguments().getString("sn"))
    }
}
