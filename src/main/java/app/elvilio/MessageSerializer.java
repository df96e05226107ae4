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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * CBOR-labelled serializer for Message, labels 1 to 4 in field order.
 */
public final class MessageSerializer implements GeneratedSerializer {
    public static final MessageSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        MessageSerializer serializer = new MessageSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.Message", serializer, 4);
        desc.addElement("sender", false);
        desc.pushAnnotation(new CborLabelImpl(1L, 0));
        desc.addElement("text", false);
        desc.pushAnnotation(new CborLabelImpl(2L, 0));
        desc.addElement("timestamp", false);
        desc.pushAnnotation(new CborLabelImpl(3L, 0));
        desc.addElement("senderIcon", false);
        desc.pushAnnotation(new CborLabelImpl(4L, 0));
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(ImageDataSerializer.INSTANCE)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String sender = null;
        String text = null;
        long timestamp = 0L;
        ImageData senderIcon = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    sender = (String) input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, sender);
                    seen |= 1;
                    break;
                case 1:
                    text = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, text);
                    seen |= 2;
                    break;
                case 2:
                    timestamp = input.decodeLongElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    senderIcon = (ImageData) input.decodeNullableSerializableElement(desc, 3, ImageDataSerializer.INSTANCE, senderIcon);
                    seen |= 8;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        return new Message(seen, sender, text, timestamp, senderIcon);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Message message = (Message) value;
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, message.sender);
        output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message.text);
        output.encodeLongElement(desc, 2, message.timestamp);
        output.encodeNullableSerializableElement(desc, 3, ImageDataSerializer.INSTANCE, message.senderIcon);
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
