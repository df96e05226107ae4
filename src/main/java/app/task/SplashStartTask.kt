package app.task

import app.client.DispatchLambda
import com.fennetix.elvilio.client.app.ui.SplashActivity
import unnamed.SettingsStore

internal class SplashStartTask(
    private val activity: SplashActivity,
) {
    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        // Receives every preference change until cancelled.
        collector.collect(DispatchLambda(5, activity))
    }
}
