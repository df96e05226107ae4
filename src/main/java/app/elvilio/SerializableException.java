/*
 * A serializable snapshot of an exception: its class name, a nullable message and a list of stack
 * frame records, with equality, hashing and a printable form. The mask constructor is the decoding
 * path and fails through the plugin's missing-field check unless all three fields were present.
 * The three-argument constructor builds an instance directly. $childSerializers gives the stack
 * list its element serializer, while the null slots stand for the two strings.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.ArrayList;
import java.util.List;

@Serializable
public final class SerializableException {

   public static final SerializableExceptionSerializerHolder Companion = new SerializableExceptionSerializerHolder();
   public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(SerializableStackTraceElementSerializer.INSTANCE)};
   public final String exceptionClass;
   public final String exceptionMessage;
   public final List exceptionStack;

   public SerializableException(int seenMask, String exceptionClass, String exceptionMessage, List exceptionStack) {
      if (7 != (seenMask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 7, SerializableExceptionSerializer.descriptor);
         // If the missing-field call returns, this throws a NullPointerException, so the final
         // fields are never left unset.
         throw null;
      }
      this.exceptionClass = exceptionClass;
      this.exceptionMessage = exceptionMessage;
      this.exceptionStack = exceptionStack;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SerializableException)) {
         return false;
      }
      SerializableException that = (SerializableException)other;
      if (!Intrinsics.areEqual(this.exceptionClass, that.exceptionClass)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.exceptionMessage, that.exceptionMessage)) {
         return false;
      }
      // List equality goes element by element, so the stack records' own equals decides.
      if (!Intrinsics.areEqual(this.exceptionStack, that.exceptionStack)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // exceptionClass and exceptionStack are dereferenced without null checks, so both must be
      // non-null here; only the message may be null.
      int classHash = this.exceptionClass.hashCode() * 31;
      String message = this.exceptionMessage;
      int messageHash;
      if (message == null) {
         messageHash = 0;
      } else {
         messageHash = message.hashCode();
      }

      messageHash = classHash + messageHash;
      // This works out to (31 * classHash + messageHash) * 31 + stackHash, with a null message
      // counting as 0. For example, hashes 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
      return this.exceptionStack.hashCode() + messageHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SerializableException(exceptionClass=");
      builder.append(this.exceptionClass);
      builder.append(", exceptionMessage=");
      builder.append(this.exceptionMessage);
      builder.append(", exceptionStack=");
      builder.append(this.exceptionStack);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Stores the three values as given, with no mask or null checks.
    */
   public SerializableException(String exceptionClass, String exceptionMessage, ArrayList exceptionStack) {
      this.exceptionClass = exceptionClass;
      this.exceptionMessage = exceptionMessage;
      this.exceptionStack = exceptionStack;
   }
}
