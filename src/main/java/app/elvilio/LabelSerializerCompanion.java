/*
 * Singleton companion whose serializer() builds a new ContinuationBase on each call instead of
 * returning a shared instance.
 */
package app.elvilio;

public final class LabelSerializerCompanion {
   public static final LabelSerializerCompanion INSTANCE;

   static {
      LabelSerializerCompanion companion = new LabelSerializerCompanion();
      INSTANCE = companion;
   }

   public final G7.a serializer() {
      return new ContinuationBase();
   }
}
