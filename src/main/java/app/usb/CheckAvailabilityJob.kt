package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Whether the device's cached auth session is there and valid (AuthFlowController.runInViewModelScope). */
class CheckAvailabilityJob(private val controller: AuthFlowController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        controller.sessionManager.getCachedSession()?.isValid() == true
}
