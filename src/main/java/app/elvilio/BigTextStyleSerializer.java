package app.elvilio;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for BigTextStyle with three nullable string fields. Their order fixes element index,
 * field number and seenMask bit together.
 */
public final class BigTextStyleSerializer implements GeneratedSerializer {

   public static final BigTextStyleSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;


   static {
      BigTextStyleSerializer instance = new BigTextStyleSerializer();
      INSTANCE = instance;
      // Declares three elements. Adding them in this order gives indices 0, 1 and 2, used by
      // deserialize and serialize.
      PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.BigTextStyle", instance, 3);
      desc.addElement("bigContentTitle", false);
      // Each annotation follows its addElement, so field numbers 1 to 3 line up with indices 0 to
      // 2.
      desc.pushAnnotation(new CborLabelImpl(1L, 0));
      desc.addElement("summaryText", false);
      desc.pushAnnotation(new CborLabelImpl(2L, 0));
      desc.addElement("bigText", false);
      desc.pushAnnotation(new CborLabelImpl(3L, 0));
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer strings = StringSerializer.INSTANCE;
      // All three are nullable strings, listed in descriptor order.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings), BuiltinSerializersKt.getNullable(strings)};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeDecoder structure = decoder.beginStructure(desc);
      String bigContentTitle = null;
      boolean reading = true;
      int seenMask = 0;
      String summaryText = null;
      String bigText = null;
      while (reading) {
         // -1 ends the structure, and an index other than 0 to 2 throws
         // UnknownFieldException.
         int index = structure.decodeElementIndex(desc);
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            // A repeated index decodes again and overwrites the local, so the last value wins.
            bigContentTitle = (String)structure.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, bigContentTitle);
            seenMask |= 1;
         } else if (index == 1) {
            summaryText = (String)structure.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, summaryText);
            seenMask |= 2;
         } else if (index == 2) {
            bigText = (String)structure.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, bigText);
            seenMask |= 4;
         } else {
            throw new UnknownFieldException(index);
         }
      }

      structure.endStructure(desc);
      // Absent fields stay null. seenMask (1, 2, 4) records which ones were read.
      return new BigTextStyle(bigContentTitle, summaryText, bigText, seenMask);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      BigTextStyle style = (BigTextStyle)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(style, "value");
      PluginGeneratedSerialDescriptor desc = descriptor;
      CompositeEncoder structure = encoder.beginStructure(desc);
      StringSerializer strings = StringSerializer.INSTANCE;
      // All three are always written in index order, nulls included.
      structure.encodeNullableSerializableElement(desc, 0, strings, style.bigContentTitle);
      structure.encodeNullableSerializableElement(desc, 1, strings, style.summaryText);
      structure.encodeNullableSerializableElement(desc, 2, strings, style.bigText);
      structure.endStructure(desc);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
