/*
 * Returns the shared DisplayContentSerializer.INSTANCE instead of building a serializer per call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class DisplayContentSerializerHolder {
   public final KSerializer serializer() {
      return DisplayContentSerializer.INSTANCE;
   }
}
