package app.elvilio;

public final class ValueSerializerCompanion {
   public static final ValueSerializerCompanion INSTANCE;

   static {
      ValueSerializerCompanion companion = new ValueSerializerCompanion();
      INSTANCE = companion;
   }

   public final kotlinx.serialization.KSerializer serializer() {
      return new BinderSerializer();
   }
}
