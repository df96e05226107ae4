/*
 * Encodes and decodes a BigTextStyle as a structure of three nullable strings: bigContentTitle,
 * summaryText and bigText, at element indexes 0 to 2. The static block builds the shared
 * descriptor once. Each element is tagged with field numbers 1 to 3 through FieldNumberAnnotation,
 * and deserialize and serialize both walk that descriptor. Decoding records which elements arrived
 * in a bit mask and hands that mask to the BigTextStyle constructor along with the values.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import app.codecs.GeneratedCodec;
import app.codecs.GeneratedDescriptor;
import app.codecs.StringCodec;
import app.decoding.Decoder;
import app.decoding.StructureDecoder;
import app.descriptors.Descriptor;
import app.encoding.Encoder;
import app.serialization.Codec;
import app.serialization.UnknownFieldIndexException;
import app.util.ColorUtils;

public final class BigTextStyleSerializer implements GeneratedCodec {

   public static final BigTextStyleSerializer INSTANCE;
   public static final GeneratedDescriptor descriptor;


   static {
      BigTextStyleSerializer instance = new BigTextStyleSerializer();
      INSTANCE = instance;
      // The 3 is the element count; the string is the serial name the descriptor reports, which
      // differs from this class's own package.
      GeneratedDescriptor desc = new GeneratedDescriptor("com.fennetix.elvilio.notification.BigTextStyle", instance, 3);
      desc.addElement("bigContentTitle", false);
      // Each addElement is followed straight away by the pushAnnotation for that element, so the
      // pairs stay in index order 0, 1, 2.
      desc.pushAnnotation(new FieldNumberAnnotation(1L, 0));
      desc.addElement("summaryText", false);
      desc.pushAnnotation(new FieldNumberAnnotation(2L, 0));
      desc.addElement("bigText", false);
      desc.pushAnnotation(new FieldNumberAnnotation(3L, 0));
      descriptor = desc;
   }

   @Override
   public final Codec[] childSerializers() {
      StringCodec strings = StringCodec.INSTANCE;
      // There is one nullable string codec per element, in the same index order as the descriptor.
      return new Codec[]{ColorUtils.nullable(strings), ColorUtils.nullable(strings), ColorUtils.nullable(strings)};
   }

   @Override
   public final Descriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      GeneratedDescriptor desc = descriptor;
      StructureDecoder structure = decoder.beginStructure(desc);
      String bigContentTitle = null;
      boolean reading = true;
      // Bit n is set once element n has been read. For example, only bigContentTitle and bigText
      // present gives 1 | 4 = 5, and the constructor receives that mask.
      int seenMask = 0;
      String summaryText = null;
      String bigText = null;
      while (reading) {
         int index = structure.decodeElementIndex(desc);
         // -1 is the decoder's end-of-structure signal, and any index other than -1, 0, 1 or 2
         // throws UnknownFieldIndexException.
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            // The value read so far is passed as the previous value, so a repeated element is
            // decoded again with it.
            bigContentTitle = (String)structure.decodeNullableElement(desc, 0, StringCodec.INSTANCE, bigContentTitle);
            seenMask |= 1;
         } else if (index == 1) {
            summaryText = (String)structure.decodeNullableElement(desc, 1, StringCodec.INSTANCE, summaryText);
            seenMask |= 2;
         } else if (index == 2) {
            bigText = (String)structure.decodeNullableElement(desc, 2, StringCodec.INSTANCE, bigText);
            seenMask |= 4;
         } else {
            throw new UnknownFieldIndexException(index);
         }
      }

      // endStructure runs after the loop and before the object is built.
      structure.endStructure(desc);
      return new BigTextStyle(bigContentTitle, summaryText, bigText, seenMask);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      BigTextStyle style = (BigTextStyle)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(style, "value");
      GeneratedDescriptor desc = descriptor;
      Encoder structure = encoder.beginStructure(desc);
      StringCodec strings = StringCodec.INSTANCE;
      // encodeNullableElement is called for all three fields, null or not, in index order.
      structure.encodeNullableElement(desc, 0, strings, style.bigContentTitle);
      structure.encodeNullableElement(desc, 1, strings, style.summaryText);
      structure.encodeNullableElement(desc, 2, strings, style.bigText);
      structure.endStructure(desc);
   }
}
