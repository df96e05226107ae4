package app.elvilio;

import kotlinx.serialization.KSerializer;
public final class BinderCallResponseCompanion {
   /**
    * Always hands back the shared BinderCallResponseSerializer instance.
    */
   public final KSerializer serializer() {
      return BinderCallResponseSerializer.INSTANCE;
   }
}
