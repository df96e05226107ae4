package com.fennetix.elvilio.client.app

import android.os.Looper
import android.view.View
import androidx.datastore.preferences.core.edit
import app.usb.AppConfigKeys
import app.device.DevicePagerFragment
import app.device.SettingsFragment
import com.fennetix.elvilio.client.R
import com.fennetix.elvilio.client.app.ui.SplashActivity
import com.fennetix.elvilio.client.app.ui.fragment.ExplorerFragment
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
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

/** The main screen the consent screen opens: its agreement part, then the three tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    /** The store and the popup manager are process-wide: other tests may leave saved devices or a popup. */
    @Before
    @After
    fun clear() {
        app.viewModelStore!!.clear()
        runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Consent given on the launcher's screen; the main screen it opens. */
    private fun openMain(): ClientAppMainActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        splash.binding.secondary.let { (it as android.widget.CheckBox).isChecked = true }
        splash.binding.target.performClick()
        val opened = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java, opened).setup().get()
        idle()
        return main
    }

    /** Job 1: the agreement part, once ticked and continued, gives way to the tabs on DEVICES. */
    @Test
    fun continueShowsTheBottomNavigationOnTheDevicesPage() {
        val binding = openMain().binding
        assertEquals(View.VISIBLE, binding.splashLayout.visibility)
        assertEquals(View.GONE, binding.mainLayout.visibility)
        binding.checkBox.isChecked = true
        binding.secondaryButton.performClick()
        idle()
        assertEquals(View.GONE, binding.splashLayout.visibility)
        assertEquals(View.VISIBLE, binding.mainLayout.visibility)
        assertEquals(View.VISIBLE, binding.bottomNavigation.visibility)
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals(R.id.nav_devices, binding.bottomNavigation.selectedItemId)
        assertEquals(app.getString(R.string.title_devices), binding.titleView.text)
    }

    /** Unticked, continue does nothing; the other button closes the screen. */
    @Test
    fun continueNeedsTheTickAndTheOtherButtonCloses() {
        val main = openMain()
        main.binding.secondaryButton.performClick()
        idle()
        assertEquals(View.VISIBLE, main.binding.splashLayout.visibility)
        assertEquals(View.GONE, main.binding.mainLayout.visibility)
        main.binding.primaryButton.performClick()
        assertTrue(main.isFinishing)
    }

    /** The bottom navigation: each tab shows its page, its title and (on DEVICES only) the add button. */
    @Test
    fun tappingEachTabShowsItsPageAndTitle() {
        val main = openMain()
        val binding = main.binding
        binding.checkBox.isChecked = true
        binding.secondaryButton.performClick()
        idle()
        val tabs = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val expected = listOf(
            Triple(ExplorerFragment::class.java, R.string.title_explore, View.INVISIBLE),
            Triple(DevicePagerFragment::class.java, R.string.title_devices, View.VISIBLE),
            Triple(SettingsFragment::class.java, R.string.title_my, View.INVISIBLE))
        for (page in listOf(2, 0, 1)) {
            tabs.getChildAt(page).performClick()
            idle()
            assertEquals(page, binding.viewPager.currentItem)
            assertEquals(main.getString(expected[page].second), binding.titleView.text)
            assertEquals(expected[page].third, binding.actionView.visibility)
            val shown = main.supportFragmentManager.findFragmentByTag("f$page")!!
            assertEquals(expected[page].first, shown.javaClass)
            assertTrue(shown.isResumed)
        }
    }
}
