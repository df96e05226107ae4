package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes MessagingStyle as user, conversationTitle, isGroupConversation and messages at
 * element indices 0 to 3.
 */
public final class MessagingStyleSerializer implements GeneratedSerializer {
    public static final MessagingStyleSerializer INSTANCE = new MessagingStyleSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.notification.MessagingStyle", 
                INSTANCE, 
                4
        );
        pluginGeneratedSerialDescriptor.addElement("user", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(1L, 0));
        pluginGeneratedSerialDescriptor.addElement("conversationTitle", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(2L, 0));
        pluginGeneratedSerialDescriptor.addElement("isGroupConversation", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(3L, 0));
        pluginGeneratedSerialDescriptor.addElement("messages", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(4L, 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] $childSerializers = MessagingStyle.$childSerializers;
        // Only conversationTitle is wrapped by n2.l_2.u. It is also the only element read with m()
        // and written with R().
        KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // d() and e() also use $childSerializers[3] for messages, so that array slot must stay
        // aligned with element index 3.
        KSerializer messageListSerializer = $childSerializers[3];
        return new KSerializer[]{
                MessageUserSerializer.INSTANCE, 
                nullableStringSerializer, 
                BooleanSerializer.INSTANCE, 
                messageListSerializer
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
        KSerializer[] $childSerializers = MessagingStyle.$childSerializers;
        
        MessageUser user = null;
        String conversationTitle = null;
        boolean isGroupConversation = false;
        List messages = null;
        // Seen-field mask: user sets 1, title 2, group flag 4 and messages 8, so a full record
        // gives 15.
        int fieldIndex = 0;
        boolean isRunning = true;

        // Elements may come in any order. The loop ends at -1, and any index above 3 throws
        // G7.h_2.
        while (isRunning) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                user = (MessageUser) compositeDecoder.decodeSerializableElement(
                        descriptor_, 
                        0, 
                        MessageUserSerializer.INSTANCE, 
                        user
                );
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                conversationTitle = (String) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        1, 
                        StringSerializer.INSTANCE, 
                        conversationTitle
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                isGroupConversation = compositeDecoder.decodeBooleanElement(descriptor_, 2);
                fieldIndex |= 4;
            } else if (elementIndex == 3) {
                messages = (List) compositeDecoder.decodeSerializableElement(
                        descriptor_, 
                        3, 
                        $childSerializers[3], 
                        messages
                );
                fieldIndex |= 8;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }

        // The structure is closed only after the end marker has been read.
        compositeDecoder.endStructure(descriptor_);
        return new MessagingStyle(fieldIndex, user, conversationTitle, isGroupConversation, messages);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        MessagingStyle style = (MessagingStyle) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(style, "value");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor_);
        KSerializer[] $childSerializers = MessagingStyle.$childSerializers;

        // Elements are written in index order, matching the descriptor, before X() closes the
        // structure.
        compositeEncoder.encodeSerializableElement(
                descriptor_, 
                0, 
                MessageUserSerializer.INSTANCE, 
                style.user
        );
        compositeEncoder.encodeNullableSerializableElement(
                descriptor_, 
                1, 
                StringSerializer.INSTANCE, 
                style.conversationTitle
        );
        compositeEncoder.encodeBooleanElement(descriptor_, 2, style.isGroupConversation);
        compositeEncoder.encodeSerializableElement(
                descriptor_, 
                3, 
                $childSerializers[3], 
                style.messages
        );
        compositeEncoder.endStructure(descriptor_);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
