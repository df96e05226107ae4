package app.elvilio;

import kotlinx.serialization.KSerializer;
public final class EventSerializerCompanion {
   public final KSerializer serializer() {
      return ImageDataSerializer.INSTANCE;
   }
}
