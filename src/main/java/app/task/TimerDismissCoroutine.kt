/*
 * Waits in one-second delays until timeoutMs of elapsed real time pass, then dismisses the loading
 * popup. Cancellation is logged and rethrown, and it also dismisses the popup.
 */
package app.task

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun LoadingPopupManager.startDismissTimer(timeoutMs: Long) {
    val startMs = SystemClock.elapsedRealtime()
    val logTag = "WindowUtils"
    try {
        // Checked after each delay, so a 15000 ms timeout ends on the first check past 15 s.
        while (SystemClock.elapsedRealtime() - startMs < timeoutMs) {
            delay(1000L)
        }
    } catch (e: CancellationException) {
        Log.e(logTag, "startTimer: $e")
        throw e
    } finally {
        // the loading popup is closed however the timer ends
        loadingPopup?.run {
            if (isShowing) {
                loadingPopup?.dismiss()
            }
        }
    }
}
