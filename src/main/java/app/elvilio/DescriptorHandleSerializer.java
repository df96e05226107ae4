/*
 * A kotlinx.serialization serializer for SerializableInterface, a pair made of a string descriptor
 * and a long handle. The static block creates the single INSTANCE and a descriptor with two
 * required elements, labelled 1 and 2. childSerializers() lists the string and long serializers in
 * that index order. deserialize() reads elements by index until the decoder reports -1, and
 * serialize() writes both elements in index order.
 */
package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
public final class DescriptorHandleSerializer implements GeneratedSerializer {
    public static final DescriptorHandleSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static{
        var serializer = new DescriptorHandleSerializer();
        INSTANCE = serializer;
        var serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.vbinder."
                + "Serialization.SerializableInterface",
                serializer,
                2
        );
        // false marks the element as not optional. pushAnnotation attaches the next label to the
        // element added just before it, so each addElement must be followed by its own label.
        serialDescriptor.addElement("descriptor", false);
        serialDescriptor.pushAnnotation(
                new CborLabelImpl(1L, 2)
        );
        serialDescriptor.addElement("handle", false);
        serialDescriptor.pushAnnotation(
                new CborLabelImpl(2L, 2)
        );
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // If an element never appears, handle stays 0 and value stays null. mask records which
        // elements were read: 0x01 for descriptor and 0x02 for handle, so an input with both gives
        // 3.
        long handle = 0;
        String value = null;
        boolean reading =  true;
        int mask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                mask |= 0x01;
                value = composite.decodeStringElement(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    // Indices other than -1, 0 and 1 throw UnknownFieldException with that index.
                    throw new UnknownFieldException(index);
                }
                mask |= 0x02;
                handle = composite.decodeLongElement(serialDescriptor, 1);
            }
        }
        composite.endStructure(serialDescriptor);
        // The constructor takes handle before value, the reverse of the element order, and takes
        // the mask last.
        return new SerializableInterface(handle, value, mask);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        var serializable = (SerializableInterface) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(serializable, "value");
        var serialDescriptor = DescriptorHandleSerializer.descriptor;
        var composite = encoder.beginStructure(serialDescriptor);
        // Unlike deserialize, serialize has no notion of a missing element: both are always
        // written, string first.
        composite.encodeStringElement(serialDescriptor, 0, serializable.descriptor);
        composite.encodeLongElement(serialDescriptor, 1, serializable.handle);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
