/*
 * Returns the shared NotificationMetadataSerializer instance as this companion's KSerializer.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;
public final class MetadataSerializerCompanion {
   public final KSerializer serializer() {
      return NotificationMetadataSerializer.INSTANCE;
   }
}
