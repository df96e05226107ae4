/*
 * Suspend lambda that takes one value and reports whether it is non-null. invoke and create each
 * build a fresh instance with the same mode and store the argument in surface. invoke then runs
 * the new instance right away with Unit. Modes 0 and 1 behave identically in every method.
 */
package app.elvilio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SurfaceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object surface;
   public final int mode;

   /**
    * arity goes to SuspendLambda; invoke and create always pass 2.
    */
   public SurfaceSuspendLambda(int arity, Continuation completion, int mode) {
      super(arity, completion);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      Continuation completion = (Continuation)continuation;
      SurfaceSuspendLambda lambda;
      switch (this.mode) {
      case 0:
         lambda = new SurfaceSuspendLambda(2, completion, 0);
         lambda.surface = value;
         return lambda.invokeSuspend(Unit.INSTANCE);
      default:
         lambda = new SurfaceSuspendLambda(2, completion, 1);
         lambda.surface = value;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Object surface, Continuation completion) {
      SurfaceSuspendLambda lambda;
      switch (this.mode) {
      case 0:
         lambda = new SurfaceSuspendLambda(2, completion, 0);
         lambda.surface = surface;
         return lambda;
      default:
         lambda = new SurfaceSuspendLambda(2, completion, 1);
         lambda.surface = surface;
         return lambda;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.mode) {
      case 0:
         // throwOnFailure sees the incoming result before the check. The result is not otherwise used.
         ResultKt.throwOnFailure(result);
         // Autoboxed to Boolean: any non-null surface gives true, and an invocation with null
         // gives false.
         return this.surface != null;
      default:
         ResultKt.throwOnFailure(result);
         return this.surface != null;
      }
   }
}
