package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

   public static final SerializerHolder INSTANCE = new SerializerHolder();


   /**
    * Each call returns a new BinderSerializer, not a shared instance.
    */
   public final KSerializer serializer() {
      return new BinderSerializer();
   }
}
