/*
 * Holds the state of a suspended transfer call on SharedFolderProxy. invokeSuspend keeps the
 * delivered result, sets label's sign bit to mark a resumption by the coroutine convention, and
 * passes this frame back into transfer.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for SharedFolderProxy.transfer.
public final class SharedFolderContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SharedFolderProxy owner;

   public SharedFolderContinuation(SharedFolderProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.transfer(null, null, null, this);
   }
}
