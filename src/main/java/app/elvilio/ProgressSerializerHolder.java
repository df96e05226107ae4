/*
 * Hands out the shared ProgressSerializer instance as this type's serializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ProgressSerializerHolder {
   public final KSerializer serializer() {
      return ProgressSerializer.INSTANCE;
   }
}
