/*
 * Suspension state for UsbChannel.sendInt. On resumption it re-enters sendInt(0, this) and returns
 * that call's result or its suspension marker.
 */
package app.elvilio;

import channel.UsbChannel;

public final class ReadContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final UsbChannel channel;

   public ReadContinuation(UsbChannel channel, W5.c_2 completion) {
      super(completion);
      this.channel = channel;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.channel.sendInt(0, this);
   }
}
