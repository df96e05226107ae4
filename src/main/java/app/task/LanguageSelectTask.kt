package app.task

import com.fennetix.elvilio.client.app.ui.LanguageActivity
import unnamed.SettingsStore

internal class LanguageSelectTask(
    private val activity: LanguageActivity,
) {
    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        // DataStore data never completes, so this receives every preference change until
        // cancelled.
        collector.collect(LanguagePreferenceCollector(activity, 0))
    }
}
