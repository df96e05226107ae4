/*
 * Returns the shared ContentSerializer.INSTANCE instead of building a serializer per call.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerHolder {
   public final KSerializer serializer() {
      return ContentSerializer.INSTANCE;
   }
}
