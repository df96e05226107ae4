package app.elvilio;

import app.serialization.Codec;

public final class WidgetSerializerProvider {

   public final Codec serializer() {
      // Returns the shared DisplayContentSerializer; nothing is created per call.
      return DisplayContentSerializer.INSTANCE;
   }
}
