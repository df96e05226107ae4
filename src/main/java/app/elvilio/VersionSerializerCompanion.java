package app.elvilio;

public final class VersionSerializerCompanion {
   public final G7.a serializer() {
      return IntentDataSerializer.INSTANCE;
   }
}
