/*
 * Sends one framed binder request and suspends until something resumes the continuation stored in
 * the dispatcher's pendingCallMap under a random id. The registration runs under dispatcher.lock
 * and throws if the dispatcher is already closed. The job returns whatever value the continuation
 * is resumed with.
 */
package app.elvilio

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.withLock
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random

class BinderTransactJob(private val dispatcher: BinderDispatcher, private val payload: ByteArray) {
    suspend fun run(): Any? = withContext(CoroutineName("Binder transaction")) {
        suspendCoroutine<Any?> { continuation ->
            // Registers the continuation under a fresh random request id.
            val id = dispatcher.lock.withLock {
                if (dispatcher.closed) {
                    throw IllegalStateException("Binder dispatcher already closed")
                }
                var nextId = Random.nextLong()
                // New ids are drawn until one is found that is absent from usedIds.
                while (dispatcher.usedIds.contains(nextId)) {
                    nextId = Random.nextLong()
                }
                dispatcher.pendingCallMap[nextId] = Pair(continuation, System.nanoTime())
                nextId
            }
            // Frame: leading 0 byte, little-endian request id, payload.
            val message = ByteBuffer.allocate(payload.size + 9)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(0)
                .putLong(id)
                .put(payload)
                .array()
            val sender = dispatcher.sender
            // The current thread is blocked inside the suspendCoroutine block until the send
            // completes.
            runBlocking {
                sender.send(message)
            }
        }
    }
}
