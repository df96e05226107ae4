/*
 * Suspension state for AdbSocket.requestBytes. On resumption it re-enters requestBytes(0, this)
 * and returns that call's result.
 */
package app.elvilio;

public final class StartContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final AdbSocket socket;

   public StartContinuation(AdbSocket socket, W5.c_2 completion) {
      super(completion);
      this.socket = socket;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.socket.requestBytes(0, this);
   }
}
