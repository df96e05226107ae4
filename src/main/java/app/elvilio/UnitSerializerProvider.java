package app.elvilio;

import app.serialization.Codec;

public final class UnitSerializerProvider {

   public final Codec serializer() {
      // Returns the shared NoneStyleSerializer; nothing is created per call.
      return NoneStyleSerializer.INSTANCE;
   }
}
