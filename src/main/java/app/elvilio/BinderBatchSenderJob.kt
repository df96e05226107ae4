package app.elvilio

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.milliseconds

class BinderBatchSenderJob(
   private val sender: BinderSenderQueue,
   private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // Mode 0 runs the endless sending loop; no other mode is in use.
      when (mode) {
         0 -> {
            // Sends queued binder data in batches of at most 128 KiB, forever.
            while (true) {
               val batch = sender.takeBatch(131072)
               // A send that throws or takes longer than 5 s is logged. That batch is not retried,
               // and the loop moves on to the next one.
               try {
                  withTimeout(5000.milliseconds) {
                     sender.device.sendBytes(batch)
                  }
               } catch (e: Exception) {
                  Log.w("BinderBatchSender", "send binder data fail", e)
               }
            }
         }
         else -> Unit
      }
   }
}
