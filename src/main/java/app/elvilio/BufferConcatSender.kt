/*
 * Joins a list of ByteBuffers into one byte array and sends it one-way through the owner's
 * DefaultBinderDispatcher. The send is tagged with a sequence number taken from the shared
 * counter. invoke builds a fresh instance that holds the list, then runs it. invokeSuspend uses
 * label to tell the first run (0) from a resume (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.elvilio

import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@Suppress("EXPOSED_SUPER_CLASS")
class BufferConcatSender(
    private val owner: ProxyRequest,
    private val counter: Ref.IntRef,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<List<ByteBuffer>, Continuation<Any?>, Any?> {
    /**
     * 0 before the first run and 1 once the send has been issued; any other value makes
     * invokeSuspend throw.
     */
    private var label = 0
    private var buffers: Any? = null

    override fun invoke(buffers: List<ByteBuffer>, continuation: Continuation<Any?>): Any? {
        return (create(buffers, continuation) as BufferConcatSender).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val sender = BufferConcatSender(owner, counter, completion as Continuation<Any?>?)
        sender.buffers = value
        return sender
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val bufferList = this.buffers as List<ByteBuffer>
                // Post-increment: with element at 5, this send carries 5 and leaves 6 for the next
                // call, whether or not the send later succeeds.
                val current = counter.element++
                val joined = bufferList.fold(0) { total, buf -> total + buf.remaining() }
                val merged = ByteArray(joined)
                var offset = 0
                for (part in bufferList) {
                    val n = part.remaining()
                    // get advances each buffer's position, so this copy drains the buffers and a
                    // second pass over them would read nothing.
                    part.get(merged, offset, n)
                    offset += n
                }
                label = 1
                val stub = owner as ProxyRequestStub
                (stub.dispatcher as DefaultBinderDispatcher).sendOneWay(stub.remote, arrayOf<Any?>(current, merged))
                if (Unit == suspended) return suspended
            }

            // On resume, a failure delivered to this instance is rethrown here; otherwise the
            // method returns Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
