/*
 * Returns the shared ImageDataSerializer instance as this companion's serializer.
 */
package app.elvilio;

public final class EventSerializerCompanion {
   public final G7.a serializer() {
      return ImageDataSerializer.INSTANCE;
   }
}
