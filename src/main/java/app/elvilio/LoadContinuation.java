/*
 * Suspension state for CamServiceProxy.callWithCtrlAndFlag. On resumption it re-enters that call
 * with this frame and returns whatever the call returns, suspension marker included.
 */
package app.elvilio;

public final class LoadContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final CamServiceProxy proxy;

   public LoadContinuation(CamServiceProxy proxy, W5.c_2 completion) {
      super(completion);
      this.proxy = proxy;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.proxy.callWithCtrlAndFlag(null, false, this);
   }
}
