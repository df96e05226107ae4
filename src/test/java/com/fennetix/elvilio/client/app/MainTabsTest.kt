package com.fennetix.elvilio.client.app

import android.view.View
import app.device.DevicePagerFragment
import app.device.DocsFragment
import app.device.SettingsFragment
import com.fennetix.elvilio.client.R
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.AppStarts.openMain
import com.fennetix.elvilio.client.app.AppStarts.openTabs
import com.fennetix.elvilio.client.app.AppStarts.tab
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen the consent screen opens: its agreement part, then the three tabs. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    @Before
    @After
    fun clear() = clearStores()

    /** The agreement part, once ticked and continued, gives way to the tabs on DEVICES. */
    @Test
    fun continueShowsTheBottomNavigationOnTheDevicesPage() {
        val binding = openMain().get().binding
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
        val main = openMain().get()
        main.binding.secondaryButton.performClick()
        idle()
        assertEquals(View.VISIBLE, main.binding.splashLayout.visibility)
        assertEquals(View.GONE, main.binding.mainLayout.visibility)
        main.binding.primaryButton.performClick()
        assertTrue(main.isFinishing)
    }

    /** The bottom navigation: each tab shows its page (EXPLORE the docs), its title and (on DEVICES only) the add button. */
    @Test
    fun tappingEachTabShowsItsPageAndTitle() {
        val main = openTabs().get()
        val expected = listOf(
            Triple(DocsFragment::class.java, R.string.title_explore, View.INVISIBLE),
            Triple(DevicePagerFragment::class.java, R.string.title_devices, View.VISIBLE),
            Triple(SettingsFragment::class.java, R.string.title_my, View.INVISIBLE))
        for (page in listOf(2, 0, 1)) {
            val shown = tab(main, page)
            assertEquals(page, main.binding.viewPager.currentItem)
            assertEquals(main.getString(expected[page].second), main.binding.titleView.text)
            assertEquals(expected[page].third, main.binding.actionView.visibility)
            assertEquals(expected[page].first, shown.javaClass)
            assertTrue(shown.isResumed)
        }
    }
}
