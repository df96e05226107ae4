package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.json.JSONException;

/**
 * Frame for a suspended transact call on BinderDispatcher; may propagate JSONException.
 */
public final class SuspendingJsonState extends ContinuationImpl {
   public Object result;
   public int label;
   public final BinderDispatcher owner;

   public SuspendingJsonState(BinderDispatcher owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters transact with this frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.transact(null, 0, null, this);
   }
}
