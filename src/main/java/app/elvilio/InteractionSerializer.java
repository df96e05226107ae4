package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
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

/**
 * CBOR-labelled serializer for Interaction: contentIntent (label 1) and deleteIntent (label 2).
 */
public final class InteractionSerializer implements GeneratedSerializer {
    public static final InteractionSerializer instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InteractionSerializer serializer = new InteractionSerializer();
        instance = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.Interaction", serializer, 2);
        desc.addElement("contentIntent", false);
        desc.pushAnnotation(new CborLabelImpl(1L, 0));
        desc.addElement("deleteIntent", false);
        desc.pushAnnotation(new CborLabelImpl(2L, 0));
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntentDataSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntentDataSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        IntentData contentIntent = null;
        IntentData deleteIntent = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                contentIntent = (IntentData) composite.decodeNullableSerializableElement(desc, 0, IntentDataSerializer.INSTANCE, contentIntent);
                seen |= 1;
            } else if (index == 1) {
                deleteIntent = (IntentData) composite.decodeNullableSerializableElement(desc, 1, IntentDataSerializer.INSTANCE, deleteIntent);
                seen |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new Interaction(seen, contentIntent, deleteIntent);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Interaction interaction = (Interaction) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(interaction, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeNullableSerializableElement(desc, 0, IntentDataSerializer.INSTANCE, interaction.contentIntent);
        composite.encodeNullableSerializableElement(desc, 1, IntentDataSerializer.INSTANCE, interaction.deleteIntent);
        composite.endStructure(desc);
    }
}
