package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes Icons as two nullable ImageData elements: smallIcon at index 0 and largeIcon at index
 * 1.
 */
public final class IconsSerializer implements GeneratedSerializer {
    public static final IconsSerializer INSTANCE = new IconsSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.notification.Icons", 
                INSTANCE, 
                2
        );
        // Unlike the other serializers here, these fields get no CborLabelImpl after b().
        pluginGeneratedSerialDescriptor.addElement("smallIcon", false);
        pluginGeneratedSerialDescriptor.addElement("largeIcon", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        ImageDataSerializer imageSerializer = ImageDataSerializer.INSTANCE;
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(imageSerializer), 
                BuiltinSerializersKt.getNullable(imageSerializer)
        };
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor_);
        
        // An icon missing from the input stays null. Only the mask distinguishes a missing icon
        // from an explicit null.
        ImageData smallIcon = null;
        ImageData largeIcon = null;
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                smallIcon = (ImageData) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        0, 
                        ImageDataSerializer.INSTANCE, 
                        smallIcon
                );
                // Seen-field mask: smallIcon sets 1 and largeIcon 2, so both present gives 3.
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                largeIcon = (ImageData) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        1, 
                        ImageDataSerializer.INSTANCE, 
                        largeIcon
                );
                fieldIndex |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws.
                throw new UnknownFieldException(elementIndex);
            }
        }

        compositeDecoder.endStructure(descriptor_);
        return new Icons(fieldIndex, smallIcon, largeIcon);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Icons icons = (Icons) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(icons, "value");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor_);
        
        ImageDataSerializer imageSerializer = ImageDataSerializer.INSTANCE;
        // Both icons are written with R(), the call paired in this codebase with the nullable
        // slots from a().
        compositeEncoder.encodeNullableSerializableElement(
                descriptor_, 
                0, 
                imageSerializer, 
                icons.smallIcon
        );
        compositeEncoder.encodeNullableSerializableElement(
                descriptor_, 
                1, 
                imageSerializer, 
                icons.largeIcon
        );
        compositeEncoder.endStructure(descriptor_);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
