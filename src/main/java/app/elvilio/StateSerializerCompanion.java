package app.elvilio;

public final class StateSerializerCompanion {
   public final G7.a serializer() {
      // Always hands back the shared DescriptorHandleSerializer instance.
      return DescriptorHandleSerializer.INSTANCE;
   }
}
