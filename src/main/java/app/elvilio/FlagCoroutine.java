/*
 * Suspend lambda of one Boolean argument that finishes at once with that value or its negation and
 * never suspends. invoke builds a fresh instance bound to the given continuation, stores the flag
 * in it and runs invokeSuspend directly. create builds the same instance but leaves running it to
 * the caller. Neither invoke nor create reads the receiver's own flag, so one instance can act as
 * a reusable factory.
 */
package app.elvilio;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

// Mode 0 yields the flag, any other mode yields its negation.
public final class FlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by invoke or create on the new instance before invokeSuspend reads it.
    */
   public boolean flag;
   public final int mode;

   /**
    * Arity 2 counts the Boolean argument plus the continuation. Copies keep mode 0 as 0, and any
    * other mode becomes 1.
    */
   public FlagCoroutine(int arity, Continuation completion, int mode) {
      super(arity, completion);
      this.mode = mode;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.mode) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows when the resume value is a failed Result, so an exception delivered on
            // resumption surfaces before any flag is returned.
            ResultKt.throwOnFailure(result);
            return this.flag;
         }

         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            return !this.flag;
         }
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // p1 must be a Boolean. A null p1 passes the cast but throws NullPointerException when it is
      // unboxed into flag.
      Boolean value = (Boolean) p1;
      Continuation completion = (Continuation) p2;
      switch (this.mode) {
         case 0: {
            FlagCoroutine coroutine = new FlagCoroutine(2, completion, 0);
            coroutine.flag = value;
            return coroutine.invokeSuspend(Unit.INSTANCE);
         }

         default: {
            FlagCoroutine coroutine = new FlagCoroutine(2, completion, 1);
            coroutine.flag = value;
            return coroutine.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.mode) {
         case 0: {
            FlagCoroutine coroutine = new FlagCoroutine(2, completion, 0);
            coroutine.flag = (Boolean) value;
            return coroutine;
         }

         default: {
            FlagCoroutine coroutine = new FlagCoroutine(2, completion, 1);
            coroutine.flag = (Boolean) value;
            return coroutine;
         }
      }
   }
}
