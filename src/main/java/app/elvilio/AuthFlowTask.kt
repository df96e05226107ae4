package app.elvilio

import app.usb3.PasswordAuthFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One auth step of a device's PasswordAuthFlow, run as a withContext block; true when it succeeded.
 * By variant: 1 checks and starts the device's init, 2 refreshes the session, 3 resets the device
 * to factory state (recovery), 4 binds this host, 5 boots the device's OS once the user's
 * credential was accepted (AuthFlowController.boot). Refreshing is the flow's own; the other steps
 * are device steps of the flow (PasswordAuthFlow.run), false when the device refuses them.
 */
class AuthFlowTask(
    private val flow: PasswordAuthFlow,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = when (variant) {
        2 -> {
            flow.refresh()
            true
        }
        else -> flow.run(variant)
    }
}
