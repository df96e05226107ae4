package app.device

import app.usb.AuthFlowController
import app.usb.openTarget
import kotlinx.coroutines.CoroutineScope

/** AuthFlowController.openTarget (the add-device password check) as the withContext block the dialog passes. */
class OpenTargetContinuation(private val helper: AuthFlowController, private val target: String) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = helper.openTarget(target)
}
