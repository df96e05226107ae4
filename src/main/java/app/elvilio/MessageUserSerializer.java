/*
 * Serializer for MessageUser, whose two fields, name and icon, carry CBOR labels 1 and 2. Decoding
 * loops over the element indices from the composite decoder until -1 and then builds MessageUser
 * with a bitmask of the fields seen. Encoding writes both fields in index order.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

public final class MessageUserSerializer implements M7.A_2 {
   public static final MessageUserSerializer INSTANCE;
   public static final M7.X_2 descriptor;

   static {
      MessageUserSerializer serializer = new MessageUserSerializer();
      INSTANCE = serializer;
      M7.X_2 desc = new M7.X_2("com.fennetix.elvilio.notification.MessageUser", serializer, 2);
      desc.b("name", false);
      // Kind 0 is arbitrary here; only the label value 1 affects CborLabelImpl.
      desc.d(new CborLabelImpl(1L, 0));
      desc.b("icon", false);
      desc.d(new CborLabelImpl(2L, 0));
      descriptor = desc;
   }

   @Override
   public final G7.a[] a() {
      // The order must match the element indices: 0 is name, 1 is icon.
      G7.a[] serializers = new G7.a[]{n2.l_2.u(M7.i0_2.a), n2.l_2.u(ImageDataSerializer.INSTANCE)};
      return serializers;
   }

   @Override
   public final K7.g_2 c() {
      return descriptor;
   }

   @Override
   public final Object d(L7.c_2 decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      M7.X_2 desc = descriptor;
      L7.b_2 composite = decoder.n(desc);
      boolean reading = true;
      int seen = 0;
      String name = null;
      ImageData icon = null;

      while(reading) {
         int index = composite.i(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than -1, 0 or 1 aborts decoding with G7.h_2.
                  throw new G7.h_2(index);
               }

               icon = (ImageData)composite.m(desc, 1, ImageDataSerializer.INSTANCE, icon);
               // Bit 1 marks name and bit 2 marks icon, e.g. input holding only icon leaves seen =
               // 2.
               seen |= 2;
            } else {
               name = (String)composite.m(desc, 0, M7.i0_2.a, name);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Ends the composite read before the object is built.
      composite.j(desc);
      return new MessageUser(seen, name, icon);
   }

   @Override
   public final void e(b.a encoder, Object value) {
      MessageUser user = (MessageUser)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(user, "value");
      M7.X_2 desc = descriptor;
      b.a composite = encoder.l(desc);
      // Both fields are written through R, in the same index order as the descriptor.
      composite.R(desc, 0, M7.i0_2.a, user.name);
      composite.R(desc, 1, ImageDataSerializer.INSTANCE, user.icon);
      composite.X(desc);
   }
}
