package app.elvilio;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import java.util.Arrays;

@Serializable
public final class BinderCallRequest {

   public static final BinderCallRequestSerializerHolder Companion = new BinderCallRequestSerializerHolder();
   /**
    * params is encoded as an array whose elements may each be null.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{null, null, new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Object.class), BuiltinSerializersKt.getNullable(new ValueSerializer(3)))};
   public final long handle;
   public final int method;
   public final Object[] params;

   /**
    * Bits 1, 2 and 4 of seenMask mark handle, method and params, and all three must be present.
    */
   public BinderCallRequest(int seenMask, long handle, int method, Object[] params) {
      if (7 != (seenMask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 7, BinderCallRequestSerializer.descriptor);
         throw null;
      }
      this.handle = handle;
      this.method = method;
      this.params = params;
   }

   public BinderCallRequest(long handle, int method, Object[] param) {
      // Only this constructor rejects a null params; the deserialization one does not check.
      Intrinsics.checkNotNullParameter(param, "param");
      this.handle = handle;
      this.method = method;
      this.params = param;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BinderCallRequest)) {
         return false;
      }
      BinderCallRequest request = (BinderCallRequest) other;
      return this.handle == request.handle && this.method == request.method && Arrays.equals(this.params, request.params);
   }

   @Override
   public int hashCode() {
      return (Long.hashCode(this.handle) * 31 + this.method) * 31 + Arrays.hashCode(this.params);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BinderCallRequest(handle=");
      builder.append(this.handle);
      builder.append(", method=");
      builder.append(this.method);
      builder.append(", param=");
      // Arrays.toString prints each element. The label reads "param" although the field is params.
      builder.append(Arrays.toString(this.params));
      builder.append(')');
      return builder.toString();
   }
}
