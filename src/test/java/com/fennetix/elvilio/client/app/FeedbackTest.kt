package com.fennetix.elvilio.client.app

import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.task.FeedbackSubmitTask
import com.fennetix.elvilio.client.app.AppStarts.awaitValue
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.FeedbackActivity
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment
import com.fennetix.elvilio.client.app.ui.fragment.FeedbackResultFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.OssServer
import unnamed.SettingsStore

/** The feedback screen: the contact rule, the upload to a stand-in OSS bucket and the result page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private val bucket = OssServer()

    @Before
    fun point() {
        runBlocking { SettingsStore.dataStore.delegate.edit { it[FeedbackSubmitTask.ENDPOINT_KEY] = bucket.address } }
    }

    @After
    fun stop() {
        clearStores()
        bucket.stop()
    }

    private fun FeedbackActivity.page(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.firstOrNull()

    /** The views of the windows shown (the type popup is one). */
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (views.get(global.getMethod("getInstance").invoke(null)) as List<View>).toList()
    }

    /** Opens the form, fills it (choosing "suggestion" in the type popup if [suggest]) and confirms. */
    private fun submit(contact: String, suggest: Boolean = false): FeedbackActivity {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val form = activity.page() as FeedbackFragment
        if (suggest) {
            form.binding.bodyRow.performClick()
            windowViews().firstNotNullOf { it.findViewById<View>(R.id.issue_button) }.performClick()
            assertEquals(activity.getString(R.string.msg_suggest), form.binding.messageText.text.toString())
        }
        form.binding.inputField.setText(contact)
        form.binding.passwordField.setText("The screen froze")
        form.binding.rememberSwitch.isChecked = true
        form.binding.confirmButton.performClick()
        return activity
    }

    private fun FeedbackActivity.result() = awaitValue { page() as? FeedbackResultFragment }!!.requireView()

    @Test
    fun validFormWithItsTypeIsUploadedAndShowsSuccess() {
        val activity = submit("user@example.com", suggest = true)
        val result = activity.result()

        assertEquals(activity.getString(R.string.feedback_success), result.findViewById<TextView>(R.id.view).text.toString())
        val uploaded = JSONObject(String(bucket.objects.values.single()))
        assertEquals("user@example.com", uploaded.getString("contact"))
        assertEquals("The screen froze", uploaded.getString("description"))
        assertEquals("SUGGEST", uploaded.getString("type"))
        assertTrue(uploaded.getBoolean("uploadClientLog"))
        assertTrue(bucket.objects.keys.single().startsWith("feedback/"))
    }

    @Test
    fun contactMustBeAnEmailOrAnElevenDigitPhone() {
        for (contact in listOf("1234567890", "+1234567890", "user@example", "a..b@example.com")) {
            val activity = submit(contact)
            idle()
            assertEquals(contact, activity.getString(R.string.feedback_info_warning), ShadowToast.getTextOfLatestToast())
            assertTrue(contact, activity.page() is FeedbackFragment)
        }
        submit("12345678901").result()
        assertEquals(1, bucket.objects.size)
    }

    @Test
    fun failedUploadShowsFailureAndCanGoBackToTheForm() {
        bucket.stop()
        val activity = submit("user@example.com")
        val result = activity.result()

        assertEquals(activity.getString(R.string.feedback_fail), result.findViewById<TextView>(R.id.view).text.toString())
        val back = result.findViewById<View>(R.id.config)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        val form = awaitValue { activity.page() as? FeedbackFragment }!!
        awaitValue { form.view }
        assertEquals("user@example.com", form.binding.inputField.text.toString())
    }
}
