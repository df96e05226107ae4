/*
 * Suspension state for SharedFolderProxy.makeDirectory that turns its finished result into a
 * ListResult.
 */
package app.elvilio;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ListContinuation extends W5.c_2 {
   public Object result;
   public int label;
   public final SharedFolderProxy proxy;

   public ListContinuation(SharedFolderProxy proxy, W5.c_2 completion) {
      super(completion);
      this.proxy = proxy;
   }

   @Override
   public final Object s(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters makeDirectory with this frame, passing the suspension marker straight up when
      // the call suspends again.
      Object outcome = this.proxy.makeDirectory(null, null, this);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      }
      ArrayList list = (ArrayList) outcome;
      // A non-null outcome must be an ArrayList or the cast throws; a null outcome stays null
      // rather than becoming an empty ListResult.
      return list != null ? new ListResult(list) : null;
   }
}
