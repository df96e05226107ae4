/*
 * Singleton whose serializer() builds a new ContinuationBase on each call and returns it as a
 * KSerializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ListSerializerProvider {
   public static final ListSerializerProvider INSTANCE = new ListSerializerProvider();

   public final KSerializer serializer() {
      return new ContinuationBase();
   }
}
