/*
 * Feeds each preferences snapshot, both the current one and every later change, to the language
 * screen's collector built with 1, and keeps collecting while the coroutine runs.
 */
package app.task

import com.fennetix.elvilio.client.app.ui.LanguageActivity
import unnamed.SettingsStore

internal class LanguageLoadTask(
    private val activity: LanguageActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        collector.collect(LanguagePreferenceCollector(activity, 1))
    }
}
