/*
 * Suspension state for FuseFileProxy.open. On resumption it re-enters open(this) and returns that
 * call's result or its suspension marker.
 */
package app.elvilio;

public final class SyncContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final FuseFileProxy proxy;

   public SyncContinuation(FuseFileProxy proxy, W5.c_2 completion) {
      super(completion);
      this.proxy = proxy;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.proxy.open(this);
   }
}
