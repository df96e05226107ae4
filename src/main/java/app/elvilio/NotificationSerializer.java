/*
 * Reads and writes Notification2 through kotlinx.serialization as a fourteen-element structure,
 * from schemaVersion through metadata. The static descriptor fixes the element order and tags each
 * element with a CborLabelImpl numbered one above its index. childSerializers, deserialize and
 * serialize use that same order, and the style and actions slots take their serializers from
 * Notification2.childSerializers. schemaVersion is the only element marked optional: serialize
 * leaves it out when it holds "1.0" and defaults are not requested. deserialize records which
 * elements arrived in a bit mask that goes to the Notification2 constructor.
 */
package app.elvilio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class NotificationSerializer implements GeneratedSerializer {
    public static final NotificationSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is created first in the static block so the descriptor can name it as its
        // serializer.
        NotificationSerializer notificationserializer = new NotificationSerializer();
        INSTANCE = notificationserializer;
        // 14 is the element count and must match the fourteen addElement calls; indices run from 0
        // to 13.
        PluginGeneratedSerialDescriptor descriptorbuilder = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.Notification", notificationserializer, 14);
        // true marks schemaVersion as optional, so input may omit it; every other element is added
        // with false.
        descriptorbuilder.addElement("schemaVersion", true);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(1L, 0));
        descriptorbuilder.addElement("notificationId", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(2L, 0));
        descriptorbuilder.addElement("packageName", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(3L, 0));
        descriptorbuilder.addElement("appName", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(4L, 0));
        descriptorbuilder.addElement("postTime", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(5L, 0));
        descriptorbuilder.addElement("isOngoing", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(6L, 0));
        descriptorbuilder.addElement("isGroupSummary", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(7L, 0));
        descriptorbuilder.addElement("groupKey", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(8L, 0));
        descriptorbuilder.addElement("display", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(9L, 0));
        descriptorbuilder.addElement("icons", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(10L, 0));
        descriptorbuilder.addElement("style", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(11L, 0));
        descriptorbuilder.addElement("actions", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(12L, 0));
        descriptorbuilder.addElement("interaction", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(13L, 0));
        descriptorbuilder.addElement("metadata", false);
        descriptorbuilder.pushAnnotation(new CborLabelImpl(14L, 0));
        descriptor = descriptorbuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 10 and 11 come from Notification2.childSerializers, with slot 11 wrapped as
        // nullable; groupKey at slot 7 is the only other nullable element.
        KSerializer[] childSerializers = Notification2.childSerializers;
        StringSerializer stringserializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringserializer, stringserializer, stringserializer, stringserializer, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringserializer), DisplayContentSerializer.INSTANCE, IconsSerializer.INSTANCE, childSerializers[10], BuiltinSerializersKt.getNullable(childSerializers[11]), InteractionSerializer.instance, MetadataSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return NotificationSerializer.descriptor;
    }

    /**
     * Decodes one structure and accepts elements in whatever order the decoder reports them; an
     * element seen twice keeps the last value read.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        String groupKey = null;
        Interaction interaction = null;
        List actions = null;
        NotificationStyle style = null;
        String schemaVersion = null;
        String notificationId = null;
        String packageName = null;
        String appName = null;
        Metadata metadata = null;
        // Fields absent from the input keep these values: null for objects, 0 for postTime and
        // false for the two booleans.
        long timestamp = 0;
        // flatBool gets bit n when element n is read. A notification with everything except
        // schemaVersion gives 16382 (bits 1 to 13), and all fourteen elements give 16383.
        int flatBool = 0;
        // parsedObj keeps the loop running until decodeElementIndex returns -1.
        int parsedObj = 1;
        boolean isOngoing = false;
        boolean isGroupSummary = false;
        DisplayContent diagCode = null;
        Icons icons = null;
        PluginGeneratedSerialDescriptor desc = NotificationSerializer.descriptor;
        CompositeDecoder tx = decoder.beginStructure(desc);
        KSerializer[] cacheKey = Notification2.childSerializers;
        while (parsedObj != 0) {
            int desc2 = tx.decodeElementIndex(desc);
            switch (desc2) {
                case -1:
                    parsedObj = 0;
                    continue;
                case 0:
                    schemaVersion = tx.decodeStringElement(desc, 0);
                    flatBool |= 1;
                    continue;
                case 1:
                    notificationId = tx.decodeStringElement(desc, 1);
                    flatBool |= 2;
                    continue;
                case 2:
                    packageName = tx.decodeStringElement(desc, 2);
                    flatBool |= 4;
                    continue;
                case 3:
                    appName = tx.decodeStringElement(desc, 3);
                    flatBool |= 8;
                    continue;
                case 4:
                    timestamp = tx.decodeLongElement(desc, 4);
                    flatBool |= 16;
                    continue;
                case 5:
                    isOngoing = tx.decodeBooleanElement(desc, 5);
                    flatBool |= 32;
                    continue;
                case 6:
                    isGroupSummary = tx.decodeBooleanElement(desc, 6);
                    flatBool |= 64;
                    continue;
                case 7:
                    // groupKey and actions use the nullable decode call, with the current value
                    // passed as the previous one.
                    groupKey = (String)tx.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, groupKey);
                    flatBool |= 128;
                    continue;
                case 8:
                    // display, icons, interaction and metadata each use their own serializer's
                    // singleton, in both directions.
                    diagCode = (DisplayContent)tx.decodeSerializableElement(desc, 8, DisplayContentSerializer.INSTANCE, diagCode);
                    flatBool |= 256;
                    continue;
                case 9:
                    icons = (Icons)tx.decodeSerializableElement(desc, 9, IconsSerializer.INSTANCE, icons);
                    flatBool |= 512;
                    continue;
                case 10:
                    // style uses the non-null decode call with the serializer at slot 10 of
                    // Notification2.childSerializers, and actions uses slot 11 of the same array.
                    style = (NotificationStyle)tx.decodeSerializableElement(desc, 10, cacheKey[10], style);
                    flatBool |= 1024;
                    continue;
                case 11:
                    actions = (List)tx.decodeNullableSerializableElement(desc, 11, cacheKey[11], actions);
                    flatBool |= 2048;
                    continue;
                case 12:
                    interaction = (Interaction)tx.decodeSerializableElement(desc, 12, InteractionSerializer.instance, interaction);
                    flatBool |= 4096;
                    continue;
                case 13:
                    metadata = (Metadata)tx.decodeSerializableElement(desc, 13, MetadataSerializer.INSTANCE, metadata);
                    flatBool |= 8192;
                    continue;
                default:
                    // An index outside 0 to 13 aborts with UnknownFieldException.
                    throw new UnknownFieldException(desc2);
            }
        }
        tx.endStructure(desc);
        // Arguments follow descriptor order after the mask, with timestamp passed as postTime.
        return new Notification2(flatBool, schemaVersion, notificationId, packageName, appName, timestamp, isOngoing, isGroupSummary, groupKey, diagCode, icons, style, actions, interaction, metadata);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Notification2 notification = (Notification2)value;
        PluginGeneratedSerialDescriptor desc = NotificationSerializer.descriptor;
        CompositeEncoder tx = encoder.beginStructure(desc);
        KSerializer[] cacheKey = Notification2.childSerializers;
        // Only element 0 is checked, since it is the one optional element.
        boolean encodeDefaults = tx.shouldEncodeElementDefault(desc, 0);
        String schemaVersion = notification.schemaVersion;
        // The schema version is skipped while it still has its default "1.0".
        if (encodeDefaults || !Intrinsics.areEqual(schemaVersion, "1.0")) {
            // Example: schemaVersion "1.0" with encodeDefaults false writes nothing for element 0,
            // so decoding that output leaves bit 0 of the mask clear; "2.0" is always written.
            tx.encodeStringElement(desc, 0, schemaVersion);
        }
        // The remaining thirteen elements are written unconditionally, in descriptor order.
        tx.encodeStringElement(desc, 1, notification.notificationId);
        tx.encodeStringElement(desc, 2, notification.packageName);
        tx.encodeStringElement(desc, 3, notification.appName);
        tx.encodeLongElement(desc, 4, notification.postTime);
        tx.encodeBooleanElement(desc, 5, notification.isOngoing);
        tx.encodeBooleanElement(desc, 6, notification.isGroupSummary);
        // A null groupKey or null actions is handed to the nullable encode call rather than
        // skipped.
        tx.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, notification.groupKey);
        tx.encodeSerializableElement(desc, 8, DisplayContentSerializer.INSTANCE, notification.display);
        tx.encodeSerializableElement(desc, 9, IconsSerializer.INSTANCE, notification.icons);
        // style is required and goes through the non-null encode call with slot 10.
        tx.encodeSerializableElement(desc, 10, cacheKey[10], notification.style);
        tx.encodeNullableSerializableElement(desc, 11, cacheKey[11], notification.actions);
        tx.encodeSerializableElement(desc, 12, InteractionSerializer.instance, notification.interaction);
        tx.encodeSerializableElement(desc, 13, MetadataSerializer.INSTANCE, notification.metadata);
        tx.endStructure(desc);
    }

    /** No type parameters. */
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }

    /** Itself, as Notification2's companion: the library's class lookup (a Notification2 sent as a value) asks the companion for serializer(). */
    public final kotlinx.serialization.KSerializer serializer() {
        return this;
    }
}
