package app.elvilio;

public final class MetadataSerializerCompanion {
   public final G7.a serializer() {
      // Always hands back the shared NotificationMetadataSerializer instance.
      return NotificationMetadataSerializer.INSTANCE;
   }
}
