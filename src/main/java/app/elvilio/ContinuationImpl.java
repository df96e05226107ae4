/*
 * Continuation state for FuseFileProxy.getSize. On resume it stores the result, sets the sign bit
 * of label and calls getSize again with itself to continue the suspended call.
 */
package app.elvilio;

public final class ContinuationImpl extends W5.c_2 {
   public Object result;
   public int label;
   public final FuseFileProxy owner;

   public ContinuationImpl(FuseFileProxy owner, W5.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object size = this.owner.getSize(this);
      return size;
   }
}
