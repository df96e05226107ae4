package app.usb

import app.usb3.PasswordAuthFlow
import app.usbauth.AuthCredentials
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the user's credentials with the device (AuthFlowController.handleAuthResult), run as a
 * withContext block; true when accepted (PasswordAuthFlow.check, answering the step's challenge).
 */
class PasswordAuthCheck(
    private val flow: PasswordAuthFlow,
    private val credentials: AuthCredentials,
    private val data: ByteArray,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = flow.check(credentials, data)
}
