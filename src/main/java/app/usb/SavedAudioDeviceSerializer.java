/*
 * Serializer for SavedAudioDevice. It writes the category and name elements in that order. On
 * reading, it records which elements were found in a bitmask and leaves the required-field check
 * to the SavedAudioDevice constructor.
 */
package app.usb;

import app.usb3.AudioRoute;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SavedAudioDeviceSerializer implements GeneratedSerializer {
    public static final SavedAudioDeviceSerializer INSTANCE = new SavedAudioDeviceSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Describes two elements, each marked as not optional: category at index 0 and name at
        // index 1.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.client.app.viewmodel.SavedAudioDevice", INSTANCE, 2);
        serialDescriptor.addElement("category", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the enum serializer held by SavedAudioDevice for category and uses
        // StringSerializer for name.
        return new KSerializer[]{SavedAudioDevice.childSerializers[0], StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(getDescriptor());
        KSerializer[] serializers = SavedAudioDevice.childSerializers;
        String str = null;
        AudioRoute category = null;
        boolean more = true;
        int seen = 0;
        // Reads elements in whatever order the input gives. A repeated element overwrites the
        // earlier value, and setting its bit again has no further effect.
        while (more) {
            int index = input.decodeElementIndex(getDescriptor());
            // An index of -1 means the decoder has no more elements.
            if (index == -1) {
                more = false;
            } else if (index == 0) {
                // Passes the category read so far as the old value, so the decoder can use it on a
                // repeat.
                category = (AudioRoute) input.decodeSerializableElement(getDescriptor(), 0, serializers[0], category);
                seen |= 1;
            } else if (index != 1) {
                // Any index other than 0, 1 or -1 aborts the read with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                str = input.decodeStringElement(getDescriptor(), 1);
                seen |= 2;
            }
        }
        input.endStructure(getDescriptor());
        // For example, input holding only a name gives a mask of 2, and the constructor then
        // throws for the missing category.
        return new SavedAudioDevice(seen, category, str);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SavedAudioDevice value = (SavedAudioDevice) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder struct = encoder.beginStructure(descriptor2);
        // Always writes both elements, so output from this method passes the two-bit check when
        // read back.
        struct.encodeSerializableElement(descriptor2, 0, SavedAudioDevice.childSerializers[0], value.category);
        struct.encodeStringElement(descriptor2, 1, value.name);
        struct.endStructure(descriptor2);
    }
}
