/*
 * Pairs a callback with a timestamp and an attempt counter that starts at zero; being an
 * AtomicInteger, the counter can be updated from several threads.
 */
package app.elvilio;

import kotlin.jvm.functions.Function0;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallbackSlot {
   public final long timestamp;
   public final Function0 callback;
   public final AtomicInteger attempts;

   public CallbackSlot(long timestamp, Function0 callback) {
      this.timestamp = timestamp;
      this.callback = callback;
      this.attempts = new AtomicInteger(0);
   }
}
