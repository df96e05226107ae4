package com.fennetix.elvilio.client.app

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.edit
import app.device.SettingsFragment
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.ui.AboutActivity
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity
import com.fennetix.elvilio.client.app.ui.FeedbackActivity
import com.fennetix.elvilio.client.app.ui.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The My page of the main screen: its rows and the autorun switch. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val app get() = RuntimeEnvironment.getApplication() as ClientApplication

    @After
    fun clear() {
        app.viewModelStore!!.clear()
        runBlocking { SettingsStore.dataStore.delegate.edit { it.clear() } }
    }

    /** Runs the main looper until [done] holds (the store reads on its own thread). */
    private fun await(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Consent on the launcher's screen, continue on the main screen, then the MY tab. */
    private fun openMy(): Pair<ClientAppMainActivity, SettingsFragment> {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        (splash.binding.secondary as android.widget.CheckBox).isChecked = true
        splash.binding.target.performClick()
        val main = Robolectric.buildActivity(ClientAppMainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.checkBox.isChecked = true
        main.binding.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (main.binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView).getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.supportFragmentManager.findFragmentByTag("f2") as SettingsFragment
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
    fun theAutorunSwitchShowsTheStoredValue() {
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.autorunKey] = true } }
        val switch = openMy().second.binding.extras as SwitchCompat
        assertEquals(true, await { switch.isChecked })
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.autorunKey] = false } }
        assertEquals(true, await { !switch.isChecked })
    }
}
