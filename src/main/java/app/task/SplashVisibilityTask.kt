/*
 * Decides the splash screen's first state from the stored consent entry.
 */
package app.task

import android.os.Handler
import android.os.Looper
import android.view.View
import callback.ActivityCallback
import com.fennetix.elvilio.client.app.ui.SplashActivity
import kotlinx.coroutines.flow.first
import store.AppPreferences
import unnamed.SettingsStore

internal class SplashVisibilityTask(
    private val activity: SplashActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val model = SettingsStore.dataStore
        val collector = model.data
        val sharedFlow = collector.first()
        val sharedValue = sharedFlow[AppPreferences.CONSENT]
        // Any stored consent value counts, whatever it holds; only an absent key shows the
        // content.
        if (sharedValue != null) {
            activity.binding.contentLayout.visibility = View.INVISIBLE
            // The content is made invisible, so it keeps its space, and the follow-up callback
            // runs on the main thread one second later.
            Handler(Looper.getMainLooper()).postDelayed(ActivityCallback(11, activity), 1000L)
        } else {
            activity.binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
