package app.elvilio;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer of the NotificationStyle hierarchy: the value is written with the serial name of
 * its style, one of NoneStyle, BigTextStyle, BigPictureStyle, InboxStyle and MessagingStyle.
 */
public final class PolymorphicMessageSerializer implements KSerializer<Object> {
    public static final PolymorphicMessageSerializer INSTANCE = new PolymorphicMessageSerializer();

    private final SealedClassSerializer delegate = new SealedClassSerializer(
            "com.fennetix.elvilio.notification.NotificationStyle",
            Reflection.getOrCreateKotlinClass(NotificationStyle.class),
            new KClass[]{
                    Reflection.getOrCreateKotlinClass(PlainStyle.class),
                    Reflection.getOrCreateKotlinClass(BigTextStyle.class),
                    Reflection.getOrCreateKotlinClass(BigPictureStyle.class),
                    Reflection.getOrCreateKotlinClass(InboxStyle.class),
                    Reflection.getOrCreateKotlinClass(MessagingStyle.class)},
            new KSerializer[]{
                    NoneStyleSerializer.INSTANCE,
                    BigTextStyleSerializer.INSTANCE,
                    BigPictureStyleSerializer.INSTANCE,
                    InboxStyleSerializer.INSTANCE,
                    MessagingStyleSerializer.INSTANCE});

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }
}
