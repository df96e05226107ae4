/*
 * Returns the shared IntentDataSerializer instance as this companion's KSerializer.
 */
package app.elvilio;

public final class VersionSerializerCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return IntentDataSerializer.INSTANCE;
   }
}
