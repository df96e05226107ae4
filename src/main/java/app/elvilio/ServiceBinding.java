package app.elvilio;

import app.connection.UsbConnection;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Bundles everything one pending request needs. All fields are fixed at construction.
 */
public final class ServiceBinding extends PendingRequest {
   public final UsbConnection connection;
   public final ResponsePacket callback;
   public final Ref.LongRef session;
   public final int flags;
   public final CancellableContinuation options;

   public ServiceBinding(UsbConnection connection, ResponsePacket callback, Ref.LongRef session, int flags, CancellableContinuation options) {
      this.connection = connection;
      this.callback = callback;
      this.session = session;
      this.flags = flags;
      this.options = options;
   }
}
