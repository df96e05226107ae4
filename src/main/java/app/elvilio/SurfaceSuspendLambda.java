package app.elvilio;

/**
 * Returns whether the captured surface is non-null. Both mode values run the same code, and mode
 * is only copied into new instances.
 */
public final class SurfaceSuspendLambda extends W5.j implements e6.c_2 {
   public Object surface;
   public final int mode;

   public SurfaceSuspendLambda(int arity, U5.c_2 completion, int mode) {
      super(arity, completion);
      this.mode = mode;
   }

   @Override
   public final Object i(Object value, Object continuation) {
      U5.c_2 completion = (U5.c_2)continuation;
      SurfaceSuspendLambda lambda;
      switch (this.mode) {
      case 0:
         lambda = new SurfaceSuspendLambda(2, completion, 0);
         lambda.surface = value;
         return lambda.s(P5.F_2.a);
      default:
         lambda = new SurfaceSuspendLambda(2, completion, 1);
         lambda.surface = value;
         return lambda.s(P5.F_2.a);
      }
   }

   @Override
   public final U5.c_2 o(U5.c_2 completion, Object surface) {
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
   public final Object s(Object result) {
      switch (this.mode) {
      case 0:
         // V0 sees the incoming result before the check. The result is not otherwise used.
         android.support.v4.media.session.b_2.V0(result);
         return this.surface != null;
      default:
         android.support.v4.media.session.b_2.V0(result);
         return this.surface != null;
      }
   }
}
