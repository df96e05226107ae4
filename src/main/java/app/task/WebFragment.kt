package app.task

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine block the splash's agree button launches: stores agreement = "true"
 * (serviceStartLoop). The continuation argument is the compiled form's and is not used.
 */
class WebFragment(private val kind: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = serviceStartLoop()
}
