package app.usb

import app.usb3.PasswordAuthFlow
import app.usbauth.AuthCredentials
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the user's credentials with the device (AuthFlowController.handleAuthResult), run as a
 * withContext block; true when accepted. The check is an exchange of the native auth library,
 * which is not part of this build, so it throws UnsupportedOperationException.
 */
class PasswordAuthCheck(
    private val flow: PasswordAuthFlow,
    private val credentials: AuthCredentials,
    private val data: ByteArray,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        throw UnsupportedOperationException("the credential check needs the native auth library, not part of this build")
}
