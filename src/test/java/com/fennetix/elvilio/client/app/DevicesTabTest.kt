package com.fennetix.elvilio.client.app

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import app.device.DeviceConnectionFragment
import app.device.DevicePagerFragment
import app.task.LoadingPopupManager
import com.fennetix.elvilio.client.app.ui.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The DEVICES tab of the main screen: the set-up steps without saved devices, a page per saved device. */
@RunWith(RobolectricTestRunner::class)
class DevicesTabTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    /** The store and the popup manager are process-wide: other tests may leave saved devices or a popup. */
    @Before
    @After
    fun clear() {
        LoadingPopupManager.getInstance().activePopup?.dismiss()
        LoadingPopupManager.getInstance().activePopup = null
        app.viewModelStore!!.clear()
        runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the store reads and writes on its own thread). */
    private fun await(done: () -> Boolean): Boolean {
        repeat(300) {
            idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** From the launcher with consent given, on through the main screen's agreement part to DEVICES. */
    private fun openDevicesTab(): DevicePagerFragment {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        (splash.binding.secondary as android.widget.CheckBox).isChecked = true
        splash.binding.target.performClick()
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        idle()
        main.binding.checkBox.isChecked = true
        main.binding.secondaryButton.performClick()
        idle()
        return main.supportFragmentManager.findFragmentByTag("f1") as DevicePagerFragment
    }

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
            assertEquals(step, binding.stepPager.currentItem)
        }

        binding.addButton.performClick()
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
