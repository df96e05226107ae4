package app.elvilio;

import app.elvilio.channel.UsbChannel;
import java.util.LinkedHashSet;

public final class SessionRemover implements e6.b_2 {
   public final int mode;
   public final UsbChannel channel;
   public final int requestId;

   public SessionRemover(UsbChannel channel, int requestId, int mode) {
      this.mode = mode;
      this.channel = channel;
      this.requestId = requestId;
   }

   /**
    * Both modes drop the request id from the pending map and from the active set. Removing an id
    * that is absent does nothing.
    */
   @Override
   public final Object n(Object cause) {
      switch (this.mode) {
      case 0: {
         ((RequestTracker)this.channel.tracker).pendingRequests.remove(Integer.valueOf(this.requestId));
         UsbChannel channel = this.channel;
         LinkedHashSet requests = (LinkedHashSet)channel.activeRequests;
         P5.F_2 unit;
         // The set object itself is the lock. Every other access to activeRequests must hold the
         // same lock.
         synchronized(requests) {
            ((LinkedHashSet)channel.activeRequests).remove(this.requestId);
            unit = P5.F_2.a;
         }

         return unit;
      }
      default: {
         ((RequestTracker)this.channel.tracker).pendingRequests.remove(Integer.valueOf(this.requestId));
         UsbChannel channel = this.channel;
         LinkedHashSet requests = (LinkedHashSet)channel.activeRequests;
         P5.F_2 unit;
         synchronized(requests) {
            ((LinkedHashSet)channel.activeRequests).remove(this.requestId);
            unit = P5.F_2.a;
         }

         return unit;
      }
      }
   }
}
