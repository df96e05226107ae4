package com.fennetix.elvilio.client.app

import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.edit
import app.device.SettingsFragment
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.AppStarts.await
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.openTabs
import com.fennetix.elvilio.client.app.AppStarts.tab
import com.fennetix.elvilio.client.app.ui.AboutActivity
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity
import com.fennetix.elvilio.client.app.ui.FeedbackActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The My page of the main screen: its rows and the autorun switch, shown and stored. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    @After
    fun clear() = clearStores()

    /** Consent on the launcher's screen, continue on the main screen, then the MY tab. */
    private fun openMy(): Pair<ClientAppMainActivity, SettingsFragment> {
        val main = openTabs().get()
        return main to tab(main, 2) as SettingsFragment
    }

    @Test
    fun eachRowOpensItsScreen() {
        val (main, my) = openMy()
        for ((row, screen) in listOf(
            my.binding.contentLayout to AboutActivity::class.java.name,
            my.binding.target to DeviceSettingsActivity::class.java.name,
            my.binding.extra to FeedbackActivity::class.java.name,
        )) {
            row.performClick()
            assertEquals(screen, shadowOf(main).nextStartedActivity.component!!.className)
        }
        my.binding.secondary.performClick()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun theAutorunSwitchShowsAndStoresTheValue() {
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.autorunKey] = true } }
        val switch = openMy().second.binding.extras as SwitchCompat
        assertEquals(true, await { switch.isChecked })
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.autorunKey] = false } }
        assertEquals(true, await { !switch.isChecked })
        // A flip by the user is stored.
        switch.performClick()
        assertEquals(true, await { runBlocking { SettingsStore.dataStore.data.first()[AppConfigKeys.autorunKey] } == true })
    }
}
