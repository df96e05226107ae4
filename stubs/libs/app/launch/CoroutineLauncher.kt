// kotlinx.coroutines builders under the name the code calls: scopeOf = CoroutineScope(ctx),
// newJob = Job(), launch = launch$default (bit 1 of mask drops the context, bit 2 the start),
// runBlocking, cancel = CoroutineScope.cancel, newContext = CoroutineScope.newCoroutineContext,
// coroutineScope = coroutineScope { } (called with the caller's continuation).
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)

package app.launch

import app.scope.AppCoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext

object CoroutineLauncher {
    private class Scope(override val coroutineContext: CoroutineContext) : AppCoroutineScope

    @JvmStatic
    fun scopeOf(context: CoroutineContext): AppCoroutineScope =
        Scope(CoroutineScope(app.context.CoroutineContext.unwrap(context)).coroutineContext)

    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun launch(scope: Any, context: CoroutineContext?, start: Any?, block: Any, mask: Int): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else app.context.CoroutineContext.unwrap(context)
        val st = when {
            mask and 2 != 0 || start == null -> CoroutineStart.DEFAULT
            start is CoroutineStartMode -> start.start
            else -> start as CoroutineStart
        }
        return (scope as CoroutineScope).launch(ctx, st, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun runBlocking(block: Any): Any? =
        kotlinx.coroutines.runBlocking { (block as suspend CoroutineScope.() -> Any?)(this) }

    @JvmStatic
    fun cancel(scope: Any?) {
        (scope as CoroutineScope).cancel()
    }

    @JvmStatic
    fun newContext(scope: Any, context: CoroutineContext): app.context.CoroutineContext =
        app.context.CoroutineContext((scope as CoroutineScope).newCoroutineContext(app.context.CoroutineContext.unwrap(context)))

    @JvmStatic
    fun coroutineScope(block: Any, continuation: Continuation<*>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
