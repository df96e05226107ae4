/*
 * Continuation state for ClipboardServiceProxy.setEnabled. On resume it records the result, sets
 * the sign bit of label and calls setEnabled again, passing false and itself.
 */
package app.elvilio;

public final class CallContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final ClipboardServiceProxy owner;

   public CallContinuation(ClipboardServiceProxy owner, W5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setEnabled(false, this);
   }
}
