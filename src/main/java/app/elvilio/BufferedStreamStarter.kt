/*
 * Starts a request carrying data on a USB connection and suspends until the continuation handed to
 * its UsbTransferTask is resumed or cancelled. It reserves a random id that is not yet in the
 * connection's extras set and launches a lazy StreamTimeout job for that id. It then files the
 * task under the id in pendingRequests and installs SessionRemover variant 0 as the cancellation
 * handler. The timeout job starts only after all of that. label 0 does the setup; label 1 returns
 * what the continuation was resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.elvilio

import app.connection.UsbConnection
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.random.Random

internal class BufferedStreamStarter(
    private val manager: UsbConnection,
    private val settings: ResponsePacket,
    private val data: ByteArray,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Any?>
    ): Any? {
        return (create(scope, continuation) as BufferedStreamStarter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val starter = BufferedStreamStarter(manager, settings, data, completion as Continuation<Any?>?)
        starter.scope = value
        return starter
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.scope as CoroutineScope
                val set = manager.extras as LinkedHashSet<Int>
                // Pick a request id that is not already in use
                val id = synchronized(set) {
                    var candidate = Random.nextInt()
                    while (set.contains(candidate)) {
                        candidate = Random.nextInt()
                    }
                    set.add(candidate)
                    candidate
                }
                // The same LongRef and the nanoTime start stamp are passed to both the timeout job
                // and the transfer task.
                val holder = Ref.LongRef()
                val started = System.nanoTime()
                // LAZY means the timeout does not run until timeout.start() below, so it cannot
                // act before the task is in pendingRequests.
                val timeout = scope.launch(
                    start = CoroutineStart.LAZY,
                    block = StreamTimeout(manager, id, settings, holder, started, null)
                        as suspend CoroutineScope.() -> Unit
                )
                // The scope field is reused to keep the holder once the scope itself has been
                // read.
                this.scope = holder
                label = 1
                val continuation = CancellableContinuationImpl<Any?>(intercepted(), 1)
                // Cancelling the caller's Job runs SessionRemover with variant 0 for this
                // id.
                continuation.initCancellability()
                // The task is filed before the cancellation handler is installed and before the
                // timeout starts, so the entry under id exists by the time either of them can run.
                manager.transport.pendingRequests.put(
                    id,
                    UsbTransferTask(data, manager, settings, holder, id, continuation)
                )
                continuation.invokeOnCancellation(SessionRemover(manager, id, 0) as (Throwable?) -> Unit)
                timeout.start()
                // getResult returns COROUTINE_SUSPENDED while the continuation is still pending.
                // If it was already resumed, it returns the value here or throws the failure.
                val response = continuation.getResult()
                if (response == suspended) return suspended
                response
            }

            // Resume path: returns the value the continuation was resumed with, or rethrows its
            // failure.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
