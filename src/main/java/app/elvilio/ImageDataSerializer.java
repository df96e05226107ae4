/*
 * kotlinx serializer for ImageData with two elements, type at index 0 and data at index 1,
 * carrying CborLabelImpl labels 1 and 2. The static block builds the single instance and its
 * descriptor once. e writes both elements in index order through the output obtained from
 * encoder.l, and a lists the child serializers in that same order. d accepts the elements in
 * whatever order the decoder yields them and passes a bitmask of those found to the ImageData
 * constructor.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public final class ImageDataSerializer implements M7.A_2 {
   public static final ImageDataSerializer INSTANCE;
   public static final M7.X_2 descriptor;

   static {
      INSTANCE = new ImageDataSerializer();
      M7.X_2 desc = new M7.X_2("com.fennetix.elvilio.notification.ImageData", INSTANCE, 2);
      // Elements are declared type first, then data; e, a and d all depend on these index
      // positions.
      desc.b("type", false);
      desc.d(new CborLabelImpl(1L, 0));
      desc.b("data", false);
      desc.d(new CborLabelImpl(2L, 0));
      descriptor = desc;
   }

   @Override
   public final void e(b.a encoder, Object value) {
      ImageData imageData = (ImageData) value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(imageData, "value");
      M7.X_2 desc = descriptor;
      b.a output = encoder.l(desc);
      output.S(desc, 0, ImageData.childSerializers[0], imageData.type);
      output.S(desc, 1, M7.h_2.c, imageData.data);
      output.X(desc);
   }

   @Override
   public final SerialDescriptor c() {
      return descriptor;
   }

   @Override
   public final KSerializer[] a() {
      return new KSerializer[]{ImageData.childSerializers[0], M7.h_2.c};
   }

   @Override
   public final Object d(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      M7.X_2 desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] serializers = ImageData.childSerializers;
      boolean reading = true;
      int seen = 0;
      ImageType type = null;
      byte[] data = null;

      while (reading) {
         // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Each element found sets its bit:
         // type alone gives seen = 1, data alone 2, and both 3.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The earlier value is passed back in, so a repeated element is decoded again over
               // it rather than rejected.
               type = (ImageType) input.decodeSerializableElement(desc, 0, serializers[0], type);
               seen |= 1;
               break;
            case 1:
               data = (byte[]) input.decodeSerializableElement(desc, 1, M7.h_2.c, data);
               seen |= 2;
               break;
            default:
               // Any index beyond the two declared elements fails with UnknownFieldException.
               throw new UnknownFieldException(index);
         }
      }

      input.endStructure(desc);
      // An element that never arrived is left null here; seen tells the constructor which ones
      // were present.
      return new ImageData(seen, type, data);
   }
}
