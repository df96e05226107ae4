package app.elvilio

import app.usb3.PasswordAuthFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An auth exchange of a device's PasswordAuthFlow with one argument, run as a withContext block;
 * true when the device accepted it. Variant 0 starts the auth with the password bytes
 * (AuthFlowController.initAuth), 1 opens the target named by a String (openTarget). Both are
 * exchanges of the native auth library, which is not part of this build, so they throw
 * UnsupportedOperationException.
 */
class AuthFlowCoroutine(
    private val flow: PasswordAuthFlow,
    private val argument: Any?,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        throw UnsupportedOperationException("auth exchange $variant needs the native auth library, not part of this build")
}
