package app.elvilio

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by [PageReadTask] kinds 0 and 1 when device request [requestId] has finished (kind 0
 * a vibration, kind 1 an effect) on [controller]. The message that tells the device is not in the
 * code, so this only logs it.
 */
class VibrationCoroutine(
    private val controller: VibrationController,
    private val requestId: Int,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("VibrationController", "request $requestId done (kind $kind)")
    }
}
