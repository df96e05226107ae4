/*
 * A kotlinx.serialization serializer for notification Metadata, with four elements: category,
 * priority, channelId and channelName, labelled 1 to 4. deserialize() reads elements in whatever
 * order the decoder reports them, keeps null or 0 for any that are missing, and passes a presence
 * mask to the Metadata constructor. serialize() always writes all four in descriptor order, nulls
 * included. The three strings go through nullable string handling, while priority is a plain int.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationMetadataSerializer implements GeneratedSerializer {
    public static final NotificationMetadataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        var serializer = new NotificationMetadataSerializer();
        INSTANCE = serializer;
        // The element order here fixes indices 0 to 3, which childSerializers(), deserialize() and serialize() all rely on, so
        // reordering means changing all of them.
        var serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.Metadata", serializer, 4);
        // false marks each element as required, and none of the four is declared optional.
        serialDescriptor.addElement("category", false);
        // pushAnnotation attaches the label to the element added just before it, so each
        // addElement needs its own pushAnnotation straight after it.
        serialDescriptor.pushAnnotation(new CborLabelImpl(1L, 0));
        serialDescriptor.addElement("priority", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(2L, 0));
        serialDescriptor.addElement("channelId", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(3L, 0));
        serialDescriptor.addElement("channelName", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(4L, 0));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        var serializer = StringSerializer.INSTANCE;
        // Follows the descriptor order. Priority is a plain int, and the three strings each pass
        // the string serializer through getNullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(serializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer)};
    }

    /**
     * Metadata has no type parameters, so the default implementation returns an empty array.
     */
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
        var serialDescriptor = NotificationMetadataSerializer.descriptor;
        var composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bits 1, 2, 4 and 8 stand for category, priority, channelId and channelName. An input
        // with only priority and channelName gives 2 | 8 = 10.
        int mask = 0;
        // When their elements never appear, priority stays 0 and the three strings stay null.
        int priority = 0;
        String category = null;
        String channelId = null;
        String channelName = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop, and any index outside 0 to 3 throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                var serializer = StringSerializer.INSTANCE;
                // The current value is passed as previousValue, so if an index repeats, the
                // decoder receives what was read before.
                category = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, serializer, category);
                mask |= 1;
            } else if (index == 1) {
                // priority cannot be null, so it is read with decodeIntElement rather than a
                // nullable serializer.
                priority = composite.decodeIntElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                var serializer2 = StringSerializer.INSTANCE;
                channelId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, serializer2, channelId);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                var serializer3 = StringSerializer.INSTANCE;
                channelName = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, serializer3, channelName);
                mask |= 8;
            }
        }
        composite.endStructure(serialDescriptor);
        // The constructor order is mask, priority, category, channelId, channelName, which differs
        // from the element order.
        return new Metadata(mask, priority, category, channelId, channelName);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        var metadata = (Metadata) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(metadata, "value");
        var serialDescriptor = NotificationMetadataSerializer.descriptor;
        var composite = encoder.beginStructure(serialDescriptor);
        var serializer = StringSerializer.INSTANCE;

        // No element is skipped when it is null: every field goes through an encode call in index
        // order.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, serializer, metadata.category);
        composite.encodeIntElement(serialDescriptor, 1, metadata.priority);
        composite.encodeNullableSerializableElement(serialDescriptor, 2, serializer, metadata.channelId);
        composite.encodeNullableSerializableElement(serialDescriptor, 3, serializer, metadata.channelName);
        composite.endStructure(serialDescriptor);
    }
}
