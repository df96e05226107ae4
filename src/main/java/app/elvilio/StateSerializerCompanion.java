/*
 * Returns the shared DescriptorHandleSerializer instance as this companion's KSerializer.
 */
package app.elvilio;

public final class StateSerializerCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return DescriptorHandleSerializer.INSTANCE;
   }
}
