/*
 * Serializer for DocumentsMetadata, whose descriptor has the single element items. It reads and
 * writes that list as one whole value, through an M7.c_2 built around DocumentMetadataSerializer,
 * rather than going element by element.
 */
package app.elvilio;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentsMetadataSerializer implements M7.A_2 {
   public static final DocumentsMetadataSerializer INSTANCE;
   public static final M7.B_2 descriptor;

   static {
      DocumentsMetadataSerializer serializer = new DocumentsMetadataSerializer();
      INSTANCE = serializer;
      // Adding items with false registers it as a required element.
      M7.B_2 desc = new M7.B_2("com.fennetix.elvilio.sharedfolder.DocumentsMetadata", serializer);
      desc.b("items", false);
      descriptor = desc;
   }

   @Override
   public final G7.a[] a() {
      G7.a[] serializers = new G7.a[]{DocumentsMetadata.serializers[0]};
      return serializers;
   }

   @Override
   public final K7.g_2 c() {
      return descriptor;
   }

   @Override
   public final Object d(L7.c_2 decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Decodes through decoder.k(descriptor) without an element loop; the cast expects the
      // decoded list to be an ArrayList.
      ArrayList items = (ArrayList)decoder.k(descriptor).q(new M7.c_2(DocumentMetadataSerializer.INSTANCE, 0));
      DocumentsMetadata.Companion.getClass();
      Intrinsics.checkNotNullParameter(items, "items");
      return new DocumentsMetadata(items);
   }

   @Override
   public final void e(b.a encoder, Object value) {
      ArrayList items = ((DocumentsMetadata)value).items;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      // Mirrors d: the whole list is written through encoder.K(descriptor) with the same M7.c_2
      // wrapper.
      encoder.K(descriptor).T(new M7.c_2(DocumentMetadataSerializer.INSTANCE, 0), items);
   }
}
