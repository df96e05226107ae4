package app.task

import com.fennetix.elvilio.client.app.ui.SplashActivity
import unnamed.SettingsStore

internal class SplashStartTask(
    private val activity: SplashActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        // Receives every preference change until cancelled.
        collector.collect(A7.B_2(5, activity))
    }
}
