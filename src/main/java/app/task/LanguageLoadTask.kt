package app.task

import com.fennetix.elvilio.client.app.ui.LanguageActivity
import unnamed.SettingsStore

internal class LanguageLoadTask(
    private val activity: LanguageActivity,
) {
    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        // Runs for every stored change until the coroutine is cancelled.
        collector.collect(LanguagePreferenceCollector(activity, 1))
    }
}
