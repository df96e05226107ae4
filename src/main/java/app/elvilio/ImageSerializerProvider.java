/*
 * Singleton whose serializer() builds a new ContinuationBase on each call and returns it as a
 * KSerializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ImageSerializerProvider {
   public static final ImageSerializerProvider INSTANCE = new ImageSerializerProvider();

   public final KSerializer serializer() {
      return new ContinuationBase();
   }
}
