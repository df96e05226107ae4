package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class UnitSerializerProvider {

   public final KSerializer serializer() {
      // Returns the shared NoneStyleSerializer; nothing is created per call.
      return NoneStyleSerializer.INSTANCE;
   }
}
