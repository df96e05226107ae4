package app.elvilio;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import java.util.ArrayList;

/**
 * Only the items list is written and read, using the same DocumentMetadataSerializer list on both
 * sides. The encoded form is therefore the list's own.
 */
public final class DocumentsMetadataSerializer implements GeneratedSerializer {
   public static final DocumentsMetadataSerializer INSTANCE;
   public static final InlineClassDescriptor descriptor;

   static {
      DocumentsMetadataSerializer serializer = new DocumentsMetadataSerializer();
      INSTANCE = serializer;
      InlineClassDescriptor desc = new InlineClassDescriptor("com.fennetix.elvilio.sharedfolder.DocumentsMetadata", serializer);
      desc.addElement("items", false);
      descriptor = desc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = new KSerializer[]{DocumentsMetadata.$childSerializers[0]};
      return serializers;
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // The decoded list must be an ArrayList, or the cast fails.
      ArrayList items = (ArrayList)decoder.decodeInline(descriptor).decodeSerializableValue(new ArrayListSerializer(DocumentMetadataSerializer.INSTANCE));
      DocumentsMetadata.Companion.getClass();
      Intrinsics.checkNotNullParameter(items, "items");
      return new DocumentsMetadata(items);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      ArrayList items = ((DocumentsMetadata)value).items;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeInline(descriptor).encodeSerializableValue(new ArrayListSerializer(DocumentMetadataSerializer.INSTANCE), items);
   }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
