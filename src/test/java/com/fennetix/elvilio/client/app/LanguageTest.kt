package com.fennetix.elvilio.client.app

import android.content.Intent
import android.view.View
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.AppStarts.awaitValue
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.LanguageActivity
import com.fennetix.elvilio.client.app.ui.activityDrmAutoinstall
import com.fennetix.elvilio.client.app.ui.row1
import com.fennetix.elvilio.client.app.ui.row2
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore

/** The language screen: each option is stored, the main screen restarts and takes that locale. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private val startLocale = Locale.getDefault()

    @After
    fun reset() {
        clearStores()
        Locale.setDefault(startLocale)
    }

    private fun stored() = runBlocking { SettingsStore.dataStore.data.first()[AppConfigKeys.languageKey] }

    @Test
    fun eachOptionIsStoredAndRestartsTheMainScreenInThatLocale() {
        val options = listOf<Triple<(LanguageActivity) -> View, String, Locale?>>(
            Triple({ it.binding.activityDrmAutoinstall }, "zh", Locale.PRC),
            Triple({ it.binding.row1 }, "en", Locale.US),
            Triple({ it.binding.row2 }, "system", null),
        )
        for ((row, code, locale) in options) {
            val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
            row(screen).performClick()
            val restart = awaitValue { shadowOf(screen).nextStartedActivity }!!

            assertEquals(code, stored())
            assertEquals(ClientAppMainActivity::class.java.name, restart.component!!.className)
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
            assertTrue(screen.isFinishing)
            if (locale != null) {
                Locale.setDefault(Locale.GERMANY)
                Robolectric.buildActivity(ClientAppMainActivity::class.java, restart).setup()
                assertEquals(locale, awaitValue { Locale.getDefault().takeIf { it != Locale.GERMANY } })
            }
        }
    }

    @Test
    fun choosingTheStoredLanguageAgainNeitherWritesNorRestarts() {
        val screen = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        screen.binding.row2.performClick()
        Thread.sleep(200)
        idle()

        assertNull(shadowOf(screen).nextStartedActivity)
        assertNull(stored())
    }
}
