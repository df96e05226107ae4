/*
 * Continuation state for UsbChannel.readIntPair. On resume it stores the result, sets the sign bit
 * of label and calls the static readIntPair with its owner and itself.
 */
package app.elvilio;

import app.elvilio.channel.UsbChannel;

public final class ReadContinuation2 extends W5.c_2 {
   public byte[] buffer;
   public Object result;
   public int label;
   public final UsbChannel owner;

   public ReadContinuation2(UsbChannel owner, W5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return UsbChannel.readIntPair(this.owner, this);
   }
}
