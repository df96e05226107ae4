/*
 * Gives companion-style access to the shared BinderCallResponseSerializer instance.
 */
package app.elvilio;

public final class BinderCallResponseCompanion {
   public final G7.a serializer() {
      return BinderCallResponseSerializer.INSTANCE;
   }
}
