package app.elvilio;

import kotlinx.serialization.KSerializer;
public final class LabelSerializerCompanion {
   public static final LabelSerializerCompanion INSTANCE;

   static {
      LabelSerializerCompanion companion = new LabelSerializerCompanion();
      INSTANCE = companion;
   }

   /**
    * Builds a new BinderSerializer on every call; no instance is shared.
    */
   public final KSerializer serializer() {
      return new BinderSerializer();
   }
}
