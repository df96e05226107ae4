/*
 * Singleton companion whose serializer() builds a new ContinuationBase on each call instead of
 * returning a shared instance.
 */
package app.elvilio;

public final class ValueSerializerCompanion {
   public static final ValueSerializerCompanion INSTANCE;

   static {
      ValueSerializerCompanion companion = new ValueSerializerCompanion();
      INSTANCE = companion;
   }

   public final G7.a serializer() {
      return new ContinuationBase();
   }
}
