// kotlinx.coroutines' DeferredCoroutine (what async builds) under the name the code calls:
// (context, active, flags), start(mode, receiver, block) starts the block, await(continuation)
// waits for its result.
@file:Suppress("UNCHECKED_CAST")

package app.launch

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class DeferredCoroutine(private val context: CoroutineContext, active: Boolean, flags: Int) {
    private var deferred: Deferred<Any?>? = null

    fun start(mode: CoroutineStartMode, receiver: Any?, block: Any) {
        deferred = CoroutineScope(app.context.CoroutineContext.unwrap(context))
            .async(start = mode.start) { (block as suspend CoroutineScope.() -> Any?)(this) }
    }

    fun await(continuation: Continuation<*>): Any? {
        val job = deferred ?: throw IllegalStateException("not started")
        val body: suspend () -> Any? = { job.await() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
