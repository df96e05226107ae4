/*
 * Holds one binder call as a handle, a method number and an array of parameters, for a serializer
 * to encode. The first constructor is the decoding path: it takes a mask of seen elements and
 * fails through FieldChecks unless all three bits are set. The second constructor is for direct
 * callers and rejects a null parameter array. params and param point at the same array, so either
 * name reads the same data.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import app.checks.ReflectionHolder;
import app.codecs.ArrayCodec;
import app.codecs.FieldChecks;
import app.codecs.ValueCodec;
import app.serialization.Codec;
import app.serialization.UseSerializer;
import app.util.ColorUtils;
import java.util.Arrays;

@UseSerializer
public final class BinderCallRequest {

   public static final BinderCallRequestCompanion Companion = new BinderCallRequestCompanion();
   /**
    * Only the third element, the parameter array, gets a codec here: an ArrayCodec over Object
    * elements, each nullable and encoded with ValueCodec(3). The two null slots stand for handle
    * and method.
    */
   public static final Codec[] childSerializers = new Codec[]{null, null, new ArrayCodec(ReflectionHolder.factory.typeOf(Object.class), ColorUtils.nullable(new ValueCodec(3)))};
   /** childSerializers as the library's serializers, under the name the generated serializer reads. */
   public static final kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[]{null, null, (kotlinx.serialization.KSerializer) childSerializers[2]};
   public final long handle;
   public final int method;
   public final Object[] params;
   /** params under the name the generated serializer reads. */
   public final Object[] param;

   public BinderCallRequest(int seenMask, long handle, int method, Object[] params) {
      // 7 is 0b111, one bit per field. For example, a mask of 5 (handle and params only) makes
      // seenMask & 7 differ from 7, and the constructor throws.
      if (7 != (seenMask & 7)) {
         FieldChecks.throwMissingFields(seenMask, 7, BinderCallRequestSerializer.descriptor);
         // If throwMissingFields returns, this line throws a NullPointerException, so the final
         // fields are never left unset.
         throw null;
      }
      this.handle = handle;
      this.method = method;
      this.params = params;
      this.param = params;
   }

   public BinderCallRequest(long handle, int method, Object[] param) {
      Intrinsics.checkNotNullParameter(param, "param");
      this.handle = handle;
      this.method = method;
      this.params = param;
      this.param = param;
   }

   /**
    * params are compared with Arrays.deepEquals, so nested arrays inside the parameters are
    * compared by content rather than by reference.
    */
   @Override
   public boolean equals(Object other) {
      // Mended: it returned false for every other, itself included.
      return this == other || other instanceof BinderCallRequest && this.handle == ((BinderCallRequest) other).handle && this.method == ((BinderCallRequest) other).method && Arrays.deepEquals(this.params, ((BinderCallRequest) other).params);
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BinderCallRequest(handle=");
      builder.append(this.handle);
      builder.append(", method=");
      builder.append(this.method);
      builder.append(", param=");
      // Arrays.toString prints only one level, so a nested array shows as its type and identity
      // hash.
      builder.append(Arrays.toString(this.params));
      builder.append(')');
      return builder.toString();
   }

   // The serializer, as Kotlin callers ask the class for it.
   @SuppressWarnings("unchecked")
   public static kotlinx.serialization.KSerializer<BinderCallRequest> serializer() {
      // The cast through Object lets the unchecked conversion compile whatever type INSTANCE is
      // declared with.
      return (kotlinx.serialization.KSerializer<BinderCallRequest>) (Object) BinderCallRequestSerializer.INSTANCE;
   }
}
