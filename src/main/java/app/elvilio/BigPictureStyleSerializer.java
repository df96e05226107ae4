/*
 * Reads and writes BigPictureStyle values through kotlinx.serialization as a three-element
 * structure: bigContentTitle and summaryText strings and a picture handled by ImageDataSerializer,
 * each of them nullable. The descriptor built once in the static block fixes the element order 0
 * to 2 and tags each element with a CborLabelImpl numbered 1 to 3. childSerializers, deserialize
 * and serialize all use this same order.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BigPictureStyleSerializer implements GeneratedSerializer {
    public static final BigPictureStyleSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BigPictureStyleSerializer bigpicturestyleserializer = new BigPictureStyleSerializer();
        INSTANCE = bigpicturestyleserializer;
        PluginGeneratedSerialDescriptor descriptorbuilder = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.BigPictureStyle", bigpicturestyleserializer, 3);
        // Each pushAnnotation attaches to the element added just before it, so every
        // addElement/pushAnnotation pair must stay together; false marks the element as not
        // optional.
        descriptorbuilder.addElement("bigContentTitle", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(1L, 0));
        descriptorbuilder.addElement("summaryText", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(2L, 0));
        descriptorbuilder.addElement("picture", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(3L, 0));
        descriptor = descriptorbuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(ImageDataSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return BigPictureStyleSerializer.descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String type = null;
        String memValue = null;
        // handle keeps the loop running. index is a bit mask of the elements actually read (bit 0
        // title, bit 1 summary, bit 2 picture) and is handed to the constructor.
        int handle = 1;
        ImageData imageData = null;
        int index = 0;
        PluginGeneratedSerialDescriptor desc = BigPictureStyleSerializer.descriptor;
        CompositeDecoder tx = decoder.beginStructure(desc);
        while (handle != 0) {
            int desc2 = tx.decodeElementIndex(desc);
            switch (desc2) {
                // decodeElementIndex returns -1 once the structure has no more elements.
                case -1:
                    handle = 0;
                    continue;
                case 0:
                    // The current value is passed in as the previous one. A title-only input
                    // leaves index at 1 and the other two fields null.
                    type = (String)tx.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, type);
                    index |= 1;
                    continue;
                case 1:
                    memValue = (String)tx.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, memValue);
                    index |= 2;
                    continue;
                case 2:
                    imageData = (ImageData)tx.decodeNullableSerializableElement(desc, 2, ImageDataSerializer.INSTANCE, imageData);
                    index |= 4;
                    continue;
                default:
                    // An index outside 0 to 2 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(desc2);
            }
        }
        tx.endStructure(desc);
        return new BigPictureStyle(index, type, memValue, imageData);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BigPictureStyle style = (BigPictureStyle)value;
        PluginGeneratedSerialDescriptor desc = BigPictureStyleSerializer.descriptor;
        CompositeEncoder tx = encoder.beginStructure(desc);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three elements are passed to the encoder in descriptor order, even when they are
        // null.
        tx.encodeNullableSerializableElement(desc, 0, stringSerializer, style.bigContentTitle);
        tx.encodeNullableSerializableElement(desc, 1, stringSerializer, style.summaryText);
        tx.encodeNullableSerializableElement(desc, 2, ImageDataSerializer.INSTANCE, style.picture);
        tx.endStructure(desc);
    }

    /** No type parameters. */
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }
}
