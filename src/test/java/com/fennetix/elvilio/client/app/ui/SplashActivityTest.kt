package com.fennetix.elvilio.client.app.ui

import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import app.usb.AppConfigKeys
import com.fennetix.elvilio.client.app.AppStarts.await
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.AppStarts.launch
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spans.LinkTextSpan
import unnamed.SettingsStore

/** The splash (consent) screen, started as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun clear() = clearStores()

    private fun consent() = runBlocking { SettingsStore.dataStore.data.first()[AppConfigKeys.agreementKey] }

    @Test
    fun consentTextLinksOpenTheirPages() {
        val activity = launch()
        val text = activity.binding.extras as TextView
        val links = (text.text as Spanned).getSpans(0, text.text.length, LinkTextSpan::class.java)
        assertEquals(2, links.size)
        assertEquals(View.VISIBLE, activity.binding.contentLayout.visibility)

        links[0].onClick(text)
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(AppConfigKeys.userAgreementUrl, agreement.getStringExtra("url"))
        assertEquals(activity.getString(R.string.user_agreement), agreement.getStringExtra("title"))

        links[1].onClick(text)
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(AppConfigKeys.privacyPolicyUrl, policy.getStringExtra("url"))
        assertEquals(activity.getString(R.string.privacy_policy), policy.getStringExtra("title"))
    }

    @Test
    fun acceptNeedsTheTickThenStoresConsentAndOpensTheMainScreen() {
        val activity = launch()
        activity.binding.target.performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        (activity.binding.secondary as CheckBox).isChecked = true
        activity.binding.target.performClick()
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(ClientAppMainActivity::class.java.name, main.component!!.className)
        assertTrue(await { consent() != null })
        assertEquals("true", consent())
    }

    @Test
    fun declineFinishes() {
        val activity = launch()
        activity.binding.primary.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedConsentMovesOnAfterASecond() {
        runBlocking { SettingsStore.dataStore.delegate.edit { it[AppConfigKeys.agreementKey] = "true" } }
        val activity = launch()
        assertTrue(await { activity.binding.contentLayout.visibility == View.INVISIBLE })
        assertNull(shadowOf(activity).nextStartedActivity)
        idle(1000)
        assertEquals(ClientAppMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
