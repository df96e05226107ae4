/*
 * Supplies the type's serializer, building a new ContinuationBase on every call rather than
 * reusing one instance.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class ContinuationBaseSerializerHolder {
   public static final ContinuationBaseSerializerHolder INSTANCE = new ContinuationBaseSerializerHolder();

   public final KSerializer serializer() {
      return new ContinuationBase();
   }
}
