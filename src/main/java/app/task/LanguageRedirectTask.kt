/*
 * Saves a newly chosen language and restarts the app at its main screen. The stored value is read
 * once. An absent value counts as "system", and choosing the same value does nothing.
 */
package app.task

import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ui.LanguageActivity
import kotlinx.coroutines.flow.first
import store.AppPreferences
import unnamed.SettingsStore

internal class LanguageRedirectTask(
    private val language: String,
    private val activity: LanguageActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        val sharedFlow = collector.first()
        val sharedValue = sharedFlow[AppPreferences.LANGUAGE]
        val selected = sharedValue ?: "system"
        if (language == selected) {
            return
        }
        // The write finishes before the restart, so the new main screen sees the new language.
        SettingsStore.dataStore.edit { preferences ->
            preferences[AppPreferences.LANGUAGE] = language
        }
        // Reopen the main screen in a fresh task.
        val intent = Intent(activity, ClientAppMainActivity::class.java)
        // Together these flags clear the old back stack, so the language screen is not left behind
        // the main screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
