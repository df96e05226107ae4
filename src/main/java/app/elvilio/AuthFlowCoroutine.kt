package app.elvilio

import app.usb3.PasswordAuthFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An auth exchange of a device's PasswordAuthFlow with one argument, run as a withContext block;
 * true when the device accepted it. Variant 0 starts the auth with the password bytes
 * (AuthFlowController.initAuth), 1 opens the target named by a String (openTarget): device steps
 * of the flow (PasswordAuthFlow.run variants 6 and 7), false when the device refuses them.
 */
class AuthFlowCoroutine(
    private val flow: PasswordAuthFlow,
    private val argument: Any?,
    completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = flow.run(
        6 + variant, argument as? ByteArray ?: argument.toString().toByteArray()
    )
}
