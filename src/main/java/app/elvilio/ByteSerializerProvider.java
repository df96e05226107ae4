/*
 * Singleton whose serializer() builds a new ContinuationBase on each call and returns it as a
 * KSerializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ByteSerializerProvider {
   public static final ByteSerializerProvider INSTANCE = new ByteSerializerProvider();

   public final KSerializer serializer() {
      return new ContinuationBase();
   }
}
