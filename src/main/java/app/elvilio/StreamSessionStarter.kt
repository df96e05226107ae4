/*
 * Registers a request with an empty payload on a USB connection and suspends until the
 * continuation given to its UsbTransferTask is resumed or cancelled. It reserves an id that is not
 * in the connection's extras set and launches a lazy StreamTimeout for it. It then files the task
 * in pendingRequests and installs SessionRemover variant 1 as the cancellation handler. Only after
 * that does it start the timeout.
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

internal class StreamSessionStarter(
    private val manager: UsbConnection,
    private val settings: ResponsePacket,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    /**
     * Holds the scope passed to create until state 0 reads it, then the LongRef time holder.
     */
    private var result: Any? = null

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Any?>
    ): Any? {
        return (create(scope, continuation) as StreamSessionStarter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sessionStarter =
            StreamSessionStarter(manager, settings, completion as Continuation<Any?>?)
        sessionStarter.result = value
        return sessionStarter
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                result.getOrThrow()
                val scope = this.result as CoroutineScope
                val set = manager.extras as LinkedHashSet<Int>
                // Pick a request id that is not already in use
                val fresh = synchronized(set) {
                    var sessionId = Random.nextInt()
                    while (set.contains(sessionId)) {
                        sessionId = Random.nextInt()
                    }
                    set.add(sessionId)
                    sessionId
                }
                // The holder and the nanoTime start stamp are shared by the timeout job and the
                // transfer task.
                val holder = Ref.LongRef()
                val started = System.nanoTime()
                // LAZY start holds the timeout back until the task and the cancellation handler
                // are both in place.
                val timeout = scope.launch(
                    start = CoroutineStart.LAZY,
                    block = StreamTimeout(manager, fresh, settings, holder, started, null)
                        as suspend CoroutineScope.() -> Unit
                )
                this.result = holder
                label = 1
                val continuation = CancellableContinuationImpl<Any?>(intercepted(), 1)
                // This attaches the continuation to the caller's Job, so cancelling the caller
                // runs SessionRemover for this id.
                continuation.initCancellability()
                manager.transport.pendingRequests.put(
                    fresh,
                    UsbTransferTask(ByteArray(0), manager, settings, holder, fresh, continuation)
                )
                continuation.invokeOnCancellation(SessionRemover(manager, fresh, 1) as (Throwable?) -> Unit)
                timeout.start()
                // If the continuation was already resumed, getResult returns the value or throws
                // without suspending.
                val response = continuation.getResult()
                if (response == suspended) return suspended
                response
            }

            // Resume path: returns the response value or rethrows the failure the continuation was
            // resumed with.
            1 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
