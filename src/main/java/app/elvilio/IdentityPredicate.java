/*
 * A function that answers, as a Boolean, whether its argument is the very same object as the
 * stored PageReadTask. kind is stored, but every branch of the switch runs the same reference
 * comparison, so the answer never depends on it.
 */
package app.elvilio;

import app.functions.NoArgFunction;
import app.functions.UnaryFunction;

public final class IdentityPredicate implements UnaryFunction {
   public final int kind;
   public final Object target;

   public IdentityPredicate(PageReadTask target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object candidate) {
      boolean same;
      int kind = this.kind;
      // An argument that is not a NoArgFunction throws ClassCastException here, before any
      // comparison is made.
      NoArgFunction function = (NoArgFunction)candidate;
      switch (kind) {
         case 0:
            if (function == this.target) {
               same = true;
            } else {
               same = false;
            }
            break;
         case 1:
            if (function == this.target) {
               same = true;
            } else {
               same = false;
            }
            break;
         case 2:
            if (function == this.target) {
               same = true;
            } else {
               same = false;
            }
            break;
         default:
            if (function == this.target) {
               same = true;
            } else {
               same = false;
            }
      }

      return same;
   }
}
