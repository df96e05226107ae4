/*
 * Reads and writes DocumentMetadata through kotlinx.serialization as six required elements:
 * mimeType, displayName, lastModified, flags, size and name. The static descriptor fixes that
 * order and tags each element with a CborLabelImpl numbered 1 to 6. lastModified is the only
 * element that does not use a primitive serializer; its serializer comes from
 * DocumentMetadata.childSerializers[2], which childSerializers, deserialize and serialize all
 * share.
 */
package app.elvilio;

import java.util.Date;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DocumentMetadataSerializer implements GeneratedSerializer {
    public static final DocumentMetadataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DocumentMetadataSerializer documentmetadataserializer = new DocumentMetadataSerializer();
        INSTANCE = documentmetadataserializer;
        // 6 is the element count and must match the addElement calls below.
        PluginGeneratedSerialDescriptor descriptorbuilder = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.sharedfolder.DocumentMetadata", documentmetadataserializer, 6);
        descriptorbuilder.addElement("mimeType", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(1L, 5));
        descriptorbuilder.addElement("displayName", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(2L, 5));
        descriptorbuilder.addElement("lastModified", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(3L, 5));
        descriptorbuilder.addElement("flags", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(4L, 5));
        descriptorbuilder.addElement("size", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(5L, 5));
        descriptorbuilder.addElement("name", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(6L, 5));
        descriptor = descriptorbuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 2 is the Date serializer for lastModified; the other slots line up with descriptor
        // indices 0 to 5.
        KSerializer dateSerializer = DocumentMetadata.childSerializers[2];
        StringSerializer stringbyteserializer3 = StringSerializer.INSTANCE;
        return new KSerializer[]{stringbyteserializer3, stringbyteserializer3, dateSerializer, IntSerializer.INSTANCE, LongSerializer.INSTANCE, stringbyteserializer3};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DocumentMetadataSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // i is the bit value for element 1. bitVector collects one bit per element read (1, 2, 4,
        // 8, 16 and 32 for elements 0 to 5), so a complete input gives 63.
        int i = 2;
        String ownEntry = null;
        long timestamp = 0;
        int status = 0;
        // isValid keeps the loop going until decodeElementIndex returns -1.
        boolean isValid = true;
        int bitVector = 0;
        String attemptPort = null;
        Date attemptTimestamp = null;
        String name = null;
        PluginGeneratedSerialDescriptor desc = DocumentMetadataSerializer.descriptor;
        CompositeDecoder tx = decoder.beginStructure(desc);
        KSerializer[] cacheKey = DocumentMetadata.childSerializers;
        while (isValid) {
            int desc2 = tx.decodeElementIndex(desc);
            switch (desc2) {
                case -1:
                    isValid = false;
                    continue;
                case 0:
                    // attemptPort receives element 0 (mimeType) and ownEntry receives element 1
                    // (displayName), matching the constructor's argument order.
                    attemptPort = tx.decodeStringElement(desc, 0);
                    bitVector |= 1;
                    continue;
                case 1:
                    ownEntry = tx.decodeStringElement(desc, 1);
                    bitVector |= i;
                    continue;
                case 2:
                    attemptTimestamp = (Date)tx.decodeSerializableElement(desc, 2, cacheKey[2], attemptTimestamp);
                    bitVector |= 4;
                    continue;
                case 3:
                    // status and timestamp stay 0 when flags or size are absent, and the missing
                    // bit is left clear in bitVector for the constructor.
                    status = tx.decodeIntElement(desc, 3);
                    bitVector |= 8;
                    continue;
                case 4:
                    timestamp = tx.decodeLongElement(desc, 4);
                    bitVector |= 16;
                    continue;
                case 5:
                    name = tx.decodeStringElement(desc, 5);
                    bitVector |= 32;
                    continue;
                // Any index beyond 5 aborts with UnknownFieldException.
                default:
                    throw new UnknownFieldException(desc2);
            }
        }
        tx.endStructure(desc);
        // Argument order: mask, mimeType, displayName, lastModified, flags, size, name.
        return new DocumentMetadata(bitVector, attemptPort, ownEntry, attemptTimestamp, status, timestamp, name);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DocumentMetadata key = (DocumentMetadata)value;
        PluginGeneratedSerialDescriptor desc = DocumentMetadataSerializer.descriptor;
        CompositeEncoder tx = encoder.beginStructure(desc);
        KSerializer[] cacheKey = DocumentMetadata.childSerializers;
        // Elements are written in descriptor order and none is skipped, matching the required
        // flags in the descriptor.
        tx.encodeStringElement(desc, 0, key.mimeType);
        tx.encodeStringElement(desc, 1, key.displayName);
        tx.encodeSerializableElement(desc, 2, cacheKey[2], key.lastModified);
        tx.encodeIntElement(desc, 3, key.flags);
        tx.encodeLongElement(desc, 4, key.size);
        tx.encodeStringElement(desc, 5, key.name);
        tx.endStructure(desc);
    }

    /** No type parameters. */
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }
}
