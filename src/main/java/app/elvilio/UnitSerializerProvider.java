/*
 * serializer returns the shared NoneStyleSerializer instance on every call.
 */
package app.elvilio;

import app.serialization.Codec;

public final class UnitSerializerProvider {

   public final kotlinx.serialization.KSerializer serializer() {
      return NoneStyleSerializer.INSTANCE;
   }
}
