package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
/**
 * Serializer for BinderCallResponse. success is declared with false, while data and exception are
 * declared with true.
 */
public final class BinderCallResponseSerializer implements GeneratedSerializer {
    public static final BinderCallResponseSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        var serializer = new BinderCallResponseSerializer();
        INSTANCE = serializer;
        var serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.vbinder.BinderCallResponse", serializer, 3);
        serialDescriptor.addElement("success", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(1L, 4));
        serialDescriptor.addElement("data", true);
        serialDescriptor.pushAnnotation(new CborLabelImpl(2L, 4));
        serialDescriptor.addElement("exception", true);
        serialDescriptor.pushAnnotation(new CborLabelImpl(3L, 4));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = BinderCallResponse.serializers;
        // The order must match the descriptor. The serializers for data and exception come from
        // BinderCallResponse.serializers at indices 1 and 2.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(serializers[2])};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        var serialDescriptor = BinderCallResponseSerializer.descriptor;
        var composite = decoder.beginStructure(serialDescriptor);
        var serializers = BinderCallResponse.serializers;
        boolean reading = true;
        // Bit 1 marks success, 2 data and 4 exception. A field that is not read keeps false or
        // null, and its bit stays clear.
        int mask = 0;
        boolean success = false;
        Object data = null;
        Exception exception = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                success = composite.decodeBooleanElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                data = composite.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], data);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                // Whatever serializers[2] decodes must be an Exception, or this cast throws.
                exception = (Exception) composite.decodeNullableSerializableElement(serialDescriptor, 2, serializers[2], exception);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        return new BinderCallResponse(mask, success, data, exception);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        var response = (BinderCallResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        var serialDescriptor = BinderCallResponseSerializer.descriptor;
        var composite = encoder.beginStructure(serialDescriptor);
        var serializers = BinderCallResponse.serializers;
        composite.encodeBooleanElement(serialDescriptor, 0, response.success);
        // A null data or exception is written only when shouldEncodeElementDefault returns true. If it is skipped, the
        // decoder leaves that field null.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || response.data != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 1, serializers[1], response.data);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || response.exception != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, serializers[2], response.exception);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
