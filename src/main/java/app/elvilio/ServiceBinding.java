/*
 * PendingRequest that only stores what it is built with: the UsbChannel, a ResponsePacket
 * callback, an f6.r_2 session, an int of flags and x7.g_2 options, each final and set once.
 */
package app.elvilio;

import app.elvilio.channel.UsbChannel;

public final class ServiceBinding extends PendingRequest {
   public final UsbChannel connection;
   public final ResponsePacket callback;
   public final f6.r_2 session;
   public final int flags;
   public final x7.g_2 options;

   public ServiceBinding(UsbChannel connection, ResponsePacket callback, f6.r_2 session, int flags, x7.g_2 options) {
      this.connection = connection;
      this.callback = callback;
      this.session = session;
      this.flags = flags;
      this.options = options;
   }
}
