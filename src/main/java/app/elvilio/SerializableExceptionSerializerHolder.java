/*
 * Hands out the shared SerializableExceptionSerializer instance as this type's serializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class SerializableExceptionSerializerHolder {
   public final KSerializer serializer() {
      return SerializableExceptionSerializer.INSTANCE;
   }
}
