/*
 * Serializer for Notifications, whose one field, notifications, carries CBOR label 1. Both
 * directions take that list's serializer from Notifications.serializers[0]. Decoding loops over
 * the element indices until -1 and passes the seen mask to the Notifications constructor. Encoding
 * writes the single field and ends the composite.
 */
package app.elvilio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsSerializer implements M7.A_2 {
   public static final NotificationsSerializer INSTANCE;
   public static final M7.X_2 descriptor;

   static {
      NotificationsSerializer serializer = new NotificationsSerializer();
      INSTANCE = serializer;
      M7.X_2 desc = new M7.X_2("com.fennetix.elvilio.notification.Notifications", serializer, 1);
      desc.b("notifications", false);
      desc.d(new CborLabelImpl(1L, 0));
      descriptor = desc;
   }

   @Override
   public final G7.a[] a() {
      G7.a[] serializers = new G7.a[]{Notifications.serializers[0]};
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
      // This is the same array that a() exposes, so the list's element handling is defined in
      // Notifications.
      G7.a[] serializers = Notifications.serializers;
      boolean reading = true;
      int seen = 0;
      List notifications = null;

      while(reading) {
         int index = composite.i(desc);
         if (index != -1) {
            if (index != 0) {
               // Any index except 0 or -1 aborts decoding with G7.h_2.
               throw new G7.h_2(index);
            }

            // The earlier list, null at first, is passed back to s as the previous value if index
            // 0 occurs again.
            notifications = (List)composite.s(desc, 0, serializers[0], notifications);
            // seen is assigned rather than ORed, since bit 1 is the only one; it stays 0 if the
            // input lacks the element.
            seen = 1;
         } else {
            reading = false;
         }
      }

      composite.j(desc);
      return new Notifications(seen, notifications);
   }

   @Override
   public final void e(b.a encoder, Object value) {
      Notifications notifications = (Notifications)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(notifications, "value");
      M7.X_2 desc = descriptor;
      b.a composite = encoder.l(desc);
      // The field is written through S with the same serializer used for decoding.
      composite.S(desc, 0, Notifications.serializers[0], notifications.notifications);
      composite.X(desc);
   }
}
