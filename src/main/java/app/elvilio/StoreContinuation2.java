/*
 * Continuation state for Router.readPacket. On resume it saves the result, sets the sign bit of
 * label and calls the static readPacket with the owning Router and itself.
 */
package app.elvilio;

public final class StoreContinuation2 extends W5.c_2 {
   public Router store;
   public Object result;
   public int label;
   public final Router owner;

   public StoreContinuation2(Router owner, W5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Router.readPacket(this.owner, this);
   }
}
