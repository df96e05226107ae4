package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Binding this host failed (AuthFlowController.bindHost): back HOME with HOST_AUTH_FAIL. */
class BindHostFailedJob(private val controller: AuthFlowController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.hostAuthFail()
}
