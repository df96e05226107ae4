package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import java.util.List;

/**
 * Each field is encoded by element index 0 to 2, and each index carries a label 1 to 3. Keep every
 * label call right after its element call so the pairing holds.
 */
public final class InboxStyleSerializer implements GeneratedSerializer {
    public static final InboxStyleSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        InboxStyleSerializer inboxStyleSerializer = new InboxStyleSerializer();
        INSTANCE = inboxStyleSerializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.InboxStyle", inboxStyleSerializer, 3);
        serialDescriptor.addElement("bigContentTitle", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(1L, 0));
        serialDescriptor.addElement("summaryText", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(2L, 0));
        serialDescriptor.addElement("lines", false);
        serialDescriptor.pushAnnotation(new CborLabelImpl(3L, 0));
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = InboxStyle.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), serializers[2]};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        KSerializer[] serializers;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        serializers = InboxStyle.serializers;
        boolean reading = true;
        String bigContentTitle = null;
        List lines = null;
        String summaryText = null;
        // Bits 1, 2 and 4 mark bigContentTitle, summaryText and lines as seen. For example, a
        // payload holding only lines yields mask 4. Fields never read stay null with their bit
        // clear.
        int mask = 0;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop. An index above 2 throws instead of being skipped.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                bigContentTitle = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, bigContentTitle);
                mask |= 1;
            } else if (index == 1) {
                summaryText = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, summaryText);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                lines = (List) composite.decodeSerializableElement(serialDescriptor, 2, serializers[2], lines);
                mask |= 4;
            }
        }
        composite.endStructure(serialDescriptor);
        return new InboxStyle(mask, bigContentTitle, summaryText, lines);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KSerializer[] serializers;
        InboxStyle value = (InboxStyle) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        serializers = InboxStyle.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.bigContentTitle);
        output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.summaryText);
        output.encodeSerializableElement(serialDescriptor, 2, serializers[2], value.lines);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
