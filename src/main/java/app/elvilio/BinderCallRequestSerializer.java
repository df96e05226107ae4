/*
 * Serializes and deserializes BinderCallRequest with kotlinx.serialization as a three-element
 * structure: a long handle, an int method, and a param array whose serializer comes from slot 2 of
 * BinderCallRequest.serializers. One shared INSTANCE and one descriptor are built in the static
 * initializer, and each element carries a CBOR label from 1 to 3. Decoding takes elements in
 * whatever order the decoder yields them and records which ones arrived in a bitmask that it hands
 * to the constructor. Both serialize overloads write the three elements in index order.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BinderCallRequestSerializer implements GeneratedSerializer {
    public static final BinderCallRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        BinderCallRequestSerializer binderCallRequestSerializer = new BinderCallRequestSerializer();
        INSTANCE = binderCallRequestSerializer;
        // The descriptor declares exactly 3 elements, so the addElement calls below must stay at
        // three and in this order, because every read and write uses indexes 0, 1 and 2.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.vbinder.BinderCallRequest", binderCallRequestSerializer, 3);
        descriptorBuilder.addElement("handle", false);
        // pushAnnotation attaches to the element added just before it, so each label call has to
        // follow its own addElement.
        descriptorBuilder.pushAnnotation(new CborLabelImpl(1L, 3));
        descriptorBuilder.addElement("method", false);
        descriptorBuilder.pushAnnotation(new CborLabelImpl(2L, 3));
        descriptorBuilder.addElement("param", false);
        descriptorBuilder.pushAnnotation(new CborLabelImpl(3L, 3));
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indexes: 0 is the long, 1 is the int, and 2 is the same
        // param serializer used when reading and writing.
        return new KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE, BinderCallRequest.serializers[2]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        PluginGeneratedSerialDescriptor descriptorBuilder = descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptorBuilder);
        serializers = BinderCallRequest.serializers;
        long handle = 0;
        int method = 0;
        Object[] param = null;
        boolean decoding = true;
        // Bit 0 marks handle, bit 1 marks method and bit 2 marks param. For example, input with
        // only handle and param gives seen = 1 | 4 = 5, and any missing element keeps its zero or
        // null default.
        int seen = 0;
        while (decoding) {
            int index = structure.decodeElementIndex(descriptorBuilder);
            // -1 is the decoder's end-of-structure result.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                handle = structure.decodeLongElement(descriptorBuilder, 0);
                seen |= 1;
            } else if (index == 1) {
                method = structure.decodeIntElement(descriptorBuilder, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                param = (Object[]) structure.decodeSerializableElement(descriptorBuilder, 2, serializers[2], param);
                seen |= 4;
            }
        }
        // endStructure runs only after the loop ends at -1; an exception thrown inside the loop
        // skips it.
        structure.endStructure(descriptorBuilder);
        return new BinderCallRequest(seen, handle, method, param);
    }

    /**
     * Passes handle, method and param with element indexes 0, 1 and 2, in that order, then calls X
     * with the descriptor.
     */
    public final void serialize(b.a encoder, Object obj) {
        BinderCallRequest binderCallRequest = (BinderCallRequest) obj;
        PluginGeneratedSerialDescriptor descriptorBuilder = descriptor;
        b.a structure = encoder.l(descriptorBuilder);
        KSerializer[] serializers = BinderCallRequest.serializers;
        structure.P(descriptorBuilder, 0, binderCallRequest.handle);
        structure.N(1, binderCallRequest.method, descriptorBuilder);
        structure.S(descriptorBuilder, 2, serializers[2], binderCallRequest.param);
        structure.X(descriptorBuilder);
    }

    /** No type parameters. */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    /** Writes handle, method and the params array in element order, as the b.a form above does. */
    @Override
    @SuppressWarnings("unchecked")
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        BinderCallRequest binderCallRequest = (BinderCallRequest) obj;
        PluginGeneratedSerialDescriptor descriptorBuilder = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder structure = encoder.beginStructure(descriptorBuilder);
        KSerializer[] serializers = BinderCallRequest.serializers;
        structure.encodeLongElement(descriptorBuilder, 0, binderCallRequest.handle);
        structure.encodeIntElement(descriptorBuilder, 1, binderCallRequest.method);
        structure.encodeSerializableElement(descriptorBuilder, 2, serializers[2], binderCallRequest.param);
        structure.endStructure(descriptorBuilder);
    }
}
