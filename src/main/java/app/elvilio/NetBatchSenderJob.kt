package app.elvilio

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.nio.ByteBuffer
import kotlin.time.Duration.Companion.milliseconds

class NetBatchSenderJob(private val owner: PacketQueue) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // Set when packets remain after a full batch, so the loop sends another batch.
      var retrySend: Boolean
      do {
         retrySend = false
         val batch = ArrayList<ByteBuffer>()
         owner.mutex.withLock {
            val maxSize = 131072
            var size = 0
            val pending = owner.pending

            // Each packet takes its length plus a 4-byte header in the batch.
            while (true) {
               val packet = pending.firstOrNull()
               // For example, with 65,000-byte packets, two take 130,008 of the 131,072 bytes. A
               // third does not fit and waits for the next batch. A packet larger than the limit
               // leaves alone in a batch of its own.
               if (packet != null && (batch.isEmpty() || size + 4 + packet.size <= maxSize)) {
                  pending.removeAt(0)
                  batch.add(ByteBuffer.wrap(packet))
                  size += packet.size + 4
               } else {
                  if (!pending.isEmpty()) {
                     retrySend = true
                  } else {
                     // Cleared while still holding owner.mutex, and only when nothing is pending.
                     owner.senderJob = null
                  }
                  break
               }
            }
         }

         // Sends outside the lock. A failed or timed-out batch is logged and dropped.
         try {
            withTimeout(5000.milliseconds) {
               owner.device.sendBatch(batch)
            }
         } catch (e: Exception) {
            Log.w("NetBatchSender", "send network packets fail", e)
         }
      } while (retrySend)
   }
}
