/*
 * Callback that drops one request id from both the transport's pendingRequests map and the
 * connection's extras set, then returns Unit. The incoming cause argument is ignored.
 */
package app.elvilio;

import app.connection.UsbConnection;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionRemover implements Function1 {
   public final int mode;
   public final UsbConnection channel;
   public final int requestId;

   public SessionRemover(UsbConnection channel, int requestId, int mode) {
      this.mode = mode;
      this.channel = channel;
      this.requestId = requestId;
   }

   @Override
   public final Object invoke(Object cause) {
      // mode is stored and switched on, but both branches run identical steps.
      switch (this.mode) {
      case 0: {
         // The id is boxed so the map is looked up with an Integer key.
         this.channel.transport.pendingRequests.remove(Integer.valueOf(this.requestId));
         UsbConnection channel = this.channel;
         LinkedHashSet requests = channel.extras;
         Unit unit;
         // Removal from extras, a LinkedHashSet, happens while holding that set's monitor; the map
         // removal above takes no lock.
         synchronized(requests) {
            channel.extras.remove(this.requestId);
            unit = Unit.INSTANCE;
         }

         return unit;
      }
      default: {
         // Same steps as case 0.
         this.channel.transport.pendingRequests.remove(Integer.valueOf(this.requestId));
         UsbConnection channel = this.channel;
         LinkedHashSet requests = channel.extras;
         Unit unit;
         synchronized(requests) {
            channel.extras.remove(this.requestId);
            unit = Unit.INSTANCE;
         }

         return unit;
      }
      }
   }
}
