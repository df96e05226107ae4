package app.elvilio;

import kotlinx.serialization.KSerializer;

/** Message's companion: hands out the shared MessageSerializer. */
public final class MessageCompanion {
   public final KSerializer serializer() {
      return MessageSerializer.INSTANCE;
   }
}
