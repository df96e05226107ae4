// kotlinx.coroutines builders under the name the code calls: s = launch, b = CoroutineScope(ctx),
// w = runBlocking, A = withContext, k = ExecutorsKt.from, d = SupervisorJob(), f = CoroutineScope.cancel.
@file:Suppress("UNCHECKED_CAST", "ClassName")

package x7

import java.util.concurrent.ExecutorService
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object x_2 {
    /** launch$default: bit 1 of mask drops context, bit 2 drops start. */
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): A_2 {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else U5.h_2.unwrap(context)
        val st = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return A_2(scope.launch(ctx, st, block as suspend CoroutineScope.() -> Unit))
    }

    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(U5.h_2.unwrap(context), block = block)

    @JvmStatic
    fun b(context: CoroutineContext): C7.c_2 = C7.c_2(CoroutineScope(U5.h_2.unwrap(context)).coroutineContext)

    @JvmStatic
    fun w(block: Function2<*, *, *>): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)

    @JvmStatic
    fun A(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val call: suspend () -> Any? = { withContext(U5.h_2.unwrap(context), block as suspend CoroutineScope.() -> Any?) }
        return V5.a.fromReal(call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>))
    }

    @JvmStatic
    fun k(executor: ExecutorService): ExecutorCoroutineDispatcher = executor.asCoroutineDispatcher()

    /** The same for a plain Executor (the library's Executor.asCoroutineDispatcher). */
    @JvmStatic
    fun k(executor: java.util.concurrent.Executor): kotlinx.coroutines.CoroutineDispatcher = executor.asCoroutineDispatcher()

    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()

    /** delay(timeMillis). */
    @JvmStatic
    suspend fun h(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun f(scope: CoroutineScope) = scope.cancel()
}
