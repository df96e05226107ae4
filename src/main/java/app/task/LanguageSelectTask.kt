/*
 * Hands the current preferences and each later change to the language screen's collector built
 * with 0, and keeps collecting until its coroutine is cancelled.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.LanguageActivity
import unnamed.SettingsStore

internal class LanguageSelectTask(
    private val activity: LanguageActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        collector.collect(LanguagePreferenceCollector(activity, 0))
    }
}
