/*
 * Singleton whose serializer() builds a new NotificationSerializer on each call rather than
 * sharing one instance.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class NotificationSerializerProvider {
   public static final NotificationSerializerProvider INSTANCE = new NotificationSerializerProvider();

   public final KSerializer serializer() {
      return new NotificationSerializer();
   }
}
