package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import logging.Logger2;

// Continuation frame for Logger2.await.
public final class WaitContinuation2 extends ContinuationImpl {
   public Logger2 savedLogger;
   public Object result;
   public int label;
   public final Logger2 owner;

   public WaitContinuation2(Logger2 owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so await continues at label rather than starting again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.await(this);
   }
}
