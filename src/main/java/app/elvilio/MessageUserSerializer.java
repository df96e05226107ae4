package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
/**
 * Serializer for MessageUser: name is field index 0 and icon is index 1. The decode loop and the
 * encode calls both depend on this order.
 */
public final class MessageUserSerializer implements GeneratedSerializer {
   public static final MessageUserSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      MessageUserSerializer serializer = new MessageUserSerializer();
      INSTANCE = serializer;
      // The count 2 must match the two fields added below.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.MessageUser", serializer, 2);
      desc.addElement("name", false);
      // Label 1 follows name and label 2 follows icon. Keep each label next to its field if the
      // fields are reordered.
      desc.pushAnnotation(new CborLabelImpl(1L, 0));
      desc.addElement("icon", false);
      desc.pushAnnotation(new CborLabelImpl(2L, 0));
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ImageDataSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      boolean reading = true;
      int seen = 0;
      String name = null;
      ImageData icon = null;

      // Fields may arrive in any order. Index -1 ends the loop, and any index other than 0 or 1
      // throws.
      while(reading) {
         int index = composite.decodeElementIndex(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               icon = (ImageData)composite.decodeNullableSerializableElement(desc, 1, ImageDataSerializer.INSTANCE, icon);
               // Bit 1 marks name as seen and bit 2 marks icon. For example, both present gives 3.
               // The mask goes to the MessageUser constructor.
               seen |= 2;
            } else {
               name = (String)composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, name);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      composite.endStructure(desc);
      return new MessageUser(seen, name, icon);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MessageUser user = (MessageUser)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(user, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      composite.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, user.name);
      composite.encodeNullableSerializableElement(desc, 1, ImageDataSerializer.INSTANCE, user.icon);
      composite.endStructure(desc);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
