/*
 * Continuation state for UsbChannel.sendRecord. On resume it stores the result, sets the sign bit
 * of label and calls sendRecord again with a null array and itself, so the suspended call
 * continues.
 */
package app.elvilio;

import app.elvilio.channel.UsbChannel;

public final class ByteArrayContinuation extends W5.c_2 {
   public byte[] buffer;
   public Object result;
   public int label;
   public final UsbChannel owner;

   public ByteArrayContinuation(UsbChannel owner, W5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.sendRecord((byte[])null, this);
   }
}
