package app.elvilio;

public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final FuseFileProxy owner;

   public ContinuationImpl(FuseFileProxy owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit flags re-entry. getSize receives this continuation with its stored
      // result, and the low bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      Object size = this.owner.getSize(this);
      return size;
   }
}
