package app.task

import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * deviceDeletionTimeoutTask as the coroutine block the delete confirmation (MultiActionClickListener)
 * constructs; the continuation argument is the compiled form's and is not used.
 */
class DeviceDeletionTimeoutTask(
    private val activity: DeleteDeviceActivity,
    private val deviceId: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = deviceDeletionTimeoutTask(activity, deviceId)
}
