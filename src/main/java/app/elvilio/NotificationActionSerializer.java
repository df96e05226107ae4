/*
 * Encodes and decodes NotificationAction as three elements: actionId and title as required strings
 * and an optional image as icon. The descriptor, childSerializers, serialize and deserialize all
 * use indices 0, 1 and 2 in that order. Decoding reads elements in whatever order they arrive and
 * passes them, with a bitmask of which were seen, to the NotificationAction constructor.
 */
package app.elvilio;

import common.ColorUtils;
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

public final class NotificationActionSerializer implements GeneratedSerializer {
    public static final NotificationActionSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 2 is nullable, built by ColorUtils.nullable around ImageDataSerializer; the
        // string serializer fills indices 0 and 1.
        KSerializer icon = ColorUtils.nullable(ImageDataSerializer.INSTANCE);
        KSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, icon};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NotificationAction action = (NotificationAction)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(action, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // actionId and title are encoded as plain strings, so they must be non-null; icon may be
        // null.
        composite.encodeStringElement(desc, 0, action.actionId);
        composite.encodeStringElement(desc, 1, action.title);
        composite.encodeNullableSerializableElement(desc, 2, ImageDataSerializer.INSTANCE, action.icon);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String actionId = null;
        int reading = 1;
        // Bit 1 stands for actionId, 2 for title, 4 for icon; e.g. input without icon ends with
        // seen 3.
        int seen = 0;
        String title = null;
        ImageData icon = null;

        while (reading != 0) {
            int index = composite.decodeElementIndex(desc);
            // The nested checks act as a switch: -1 ends the loop, 0, 1 and 2 each read one
            // element, and any other index throws.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }

                        // A repeated index is read again and replaces the earlier value.
                        icon = (ImageData) composite.decodeNullableSerializableElement(desc, 2, ImageDataSerializer.INSTANCE, icon);
                        seen |= 4;
                        continue;
                    }
                    title = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    continue;
                }
                actionId = composite.decodeStringElement(desc, 0);
                seen |= 1;
                continue;
            }
            // Reached only when the decoder reports -1.
            reading = 0;
        }

        composite.endStructure(desc);
        return new NotificationAction(seen, actionId, title, icon);
    }

    static {
        INSTANCE = new NotificationActionSerializer();
        // Count 3 must equal the addElement calls; each annotation pushed applies to the element
        // added just before it, built from 1L to 3L in element order.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.NotificationAction", INSTANCE, 3);
        desc.addElement("actionId", false);
        desc.pushAnnotation(new CborLabelImpl(1L, 0));
        desc.addElement("title", false);
        desc.pushAnnotation(new CborLabelImpl(2L, 0));
        desc.addElement("icon", false);
        desc.pushAnnotation(new CborLabelImpl(3L, 0));
        descriptor = desc;
    }

    /** No type parameters. */
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }
}
