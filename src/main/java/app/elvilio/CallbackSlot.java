package app.elvilio;

import java.util.concurrent.atomic.AtomicInteger;

public final class CallbackSlot {
   public final long timestamp;
   public final e6.a callback;
   /**
    * The counter starts at 0 and is atomic, so increments need no lock.
    */
   public final AtomicInteger attempts;

   public CallbackSlot(long timestamp, e6.a callback) {
      this.timestamp = timestamp;
      this.callback = callback;
      this.attempts = new AtomicInteger(0);
   }
}
