/*
 * serializer returns the shared DisplayContentSerializer instance and creates nothing.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class WidgetSerializerProvider {

   public final KSerializer serializer() {
      return DisplayContentSerializer.INSTANCE;
   }
}
