/*
 * Holds the outcome of a binder call: a success flag plus optional data and an optional exception,
 * with value equality, a hash and a text form. Instances come either from the plain three-argument
 * constructor or from the deserialization path, which also passes a bitmask of the fields it
 * actually read. Kotlin callers reach BinderCallResponseSerializer through the static serializer()
 * method or through Companion.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

@G7.f_2
public final class BinderCallResponse {
   public static final BinderCallResponseCompanion Companion = new BinderCallResponseCompanion();
   public static final G7.a[] serializers;
   public final boolean success;
   public final Object data;
   public final Exception exception;

   static {
      // One slot per field in declaration order: success has a null slot, while data and exception
      // get M7.U_2 instances built with 3 and 2.
      G7.a[] fieldSerializers = new G7.a[]{null, new M7.U_2(3), new M7.U_2(2)};
      serializers = fieldSerializers;
   }

   /**
    * Deserialization constructor: bit 1 of seen marks success as read, bit 2 data and bit 4
    * exception. A missing optional field becomes null whatever argument was passed, e.g. seen = 5
    * keeps success and exception but sets data to null.
    */
   public BinderCallResponse(int seen, boolean success, Object data, Exception exception) {
      // When bit 1 is clear, the required success field was absent, and M7.V_2.h gets the mask,
      // the required mask 1 and the descriptor.
      if (1 != (seen & 1)) {
         M7.V_2.h(seen, 1, BinderCallResponseSerializer.descriptor);
         throw null;
      } else {
         this.success = success;
         if ((seen & 2) == 0) {
            this.data = null;
         } else {
            this.data = data;
         }

         if ((seen & 4) == 0) {
            this.exception = null;
         } else {
            this.exception = exception;
         }
      }
   }

   public BinderCallResponse(boolean success, Object data, Exception exception) {
      this.success = success;
      this.data = data;
      this.exception = exception;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BinderCallResponse)) {
         return false;
      } else {
         BinderCallResponse response = (BinderCallResponse)other;
         // Compares success, then data, then exception; Intrinsics.areEqual counts two nulls as
         // equal.
         if (this.success != response.success) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, response.data)) {
            return false;
         } else if (!Intrinsics.areEqual(this.exception, response.exception)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int successHash = Boolean.hashCode(this.success);
      Object data = this.data;
      int exceptionHash = 0;
      int dataHash;
      if (data == null) {
         dataHash = 0;
      } else {
         dataHash = data.hashCode();
      }

      Exception exception = this.exception;
      if (exception != null) {
         exceptionHash = exception.hashCode();
      }

      // Uses the usual 31-multiplier fold, and a null field adds 0, e.g. success = true with both
      // fields null gives 1231 * 31 * 31 = 1182991.
      return (successHash * 31 + dataHash) * 31 + exceptionHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BinderCallResponse(success=");
      builder.append(this.success);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(", exception=");
      builder.append(this.exception);
      builder.append(')');
      return builder.toString();
   }

   // The serializer, as Kotlin callers ask the class for it.
   @SuppressWarnings("unchecked")
   public static kotlinx.serialization.KSerializer<BinderCallResponse> serializer() {
      return (kotlinx.serialization.KSerializer<BinderCallResponse>) (Object) BinderCallResponseSerializer.INSTANCE;
   }
}
