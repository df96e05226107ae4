/*
 * Encodes and decodes DisplayContent as a seven-element structure: four nullable strings, two
 * booleans and a nullable Progress. The static descriptor fixes element names, indices and
 * annotations; childSerializers, serialize and deserialize address the elements by the same
 * indices 0 to 6, so adding or reordering a field means changing all four places together.
 * Decoding collects values in any order into locals and hands them, with a bitmask of the indices
 * seen, to the DisplayContent constructor.
 */
package app.elvilio;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.cbor.CborLabel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DisplayContentSerializer implements GeneratedSerializer {
    public static final DisplayContentSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Array order must match the descriptor's element indices; indices 4 and 5 share the
        // boolean serializer.
        StringSerializer string = StringSerializer.INSTANCE;
        KSerializer title = BuiltinSerializersKt.getNullable(string);
        KSerializer text = BuiltinSerializersKt.getNullable(string);
        KSerializer subText = BuiltinSerializersKt.getNullable(string);
        KSerializer tickerText = BuiltinSerializersKt.getNullable(string);
        KSerializer progress = BuiltinSerializersKt.getNullable(ProgressSerializer.INSTANCE);
        return new KSerializer[]{title, text, subText, tickerText, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, progress};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DisplayContent content = (DisplayContent)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Every element is written, nulls included, in index order, and endStructure must close
        // the structure opened here.
        CompositeEncoder composite = encoder.beginStructure(desc);
        StringSerializer string = StringSerializer.INSTANCE;
        composite.encodeNullableSerializableElement(desc, 0, string, content.title);
        composite.encodeNullableSerializableElement(desc, 1, string, content.text);
        composite.encodeNullableSerializableElement(desc, 2, string, content.subText);
        composite.encodeNullableSerializableElement(desc, 3, string, content.tickerText);
        composite.encodeBooleanElement(desc, 4, content.showWhen);
        composite.encodeBooleanElement(desc, 5, content.usesChronometer);
        composite.encodeNullableSerializableElement(desc, 6, ProgressSerializer.INSTANCE, content.progress);
        composite.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // Bit i is set once element i has been read; e.g. input holding only title and showWhen
        // leaves seen at 1 | 0x10 = 0x11.
        int seen = 0;
        // Booleans absent from the input stay false, and the other locals stay null until read.
        boolean showWhen = false;
        boolean usesChronometer = false;
        String title = null;
        String text = null;
        String subText = null;
        String tickerText = null;
        Progress progress = null;
        int reading = 1;
        while (reading != 0) {
            // Yields the next element index present in the input, or -1 once the structure has no
            // more elements.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    // A repeated index is decoded again and overwrites the earlier value.
                    title = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                    continue;
                case 1:
                    text = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, text);
                    seen |= 2;
                    continue;
                case 2:
                    subText = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, subText);
                    seen |= 4;
                    continue;
                case 3:
                    tickerText = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, tickerText);
                    seen |= 8;
                    continue;
                case 4:
                    showWhen = composite.decodeBooleanElement(desc, 4);
                    seen |= 0x10;
                    continue;
                case 5:
                    usesChronometer = composite.decodeBooleanElement(desc, 5);
                    seen |= 0x20;
                    continue;
                case 6:
                    progress = (Progress) composite.decodeNullableSerializableElement(desc, 6, ProgressSerializer.INSTANCE, progress);
                    seen |= 0x40;
                    continue;
                default:
                    // Any index outside 0 to 6 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // seen is passed on so the constructor can tell which elements were present.
        return new DisplayContent(seen, title, text, subText, tickerText, showWhen, usesChronometer, progress);
    }

    static {
        INSTANCE = new DisplayContentSerializer();
        // Element count 7 must match the addElement calls below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.DisplayContent", INSTANCE, 7);
        // The false flag marks each element as not optional; each pushAnnotation attaches to the
        // element added just before it, so the two calls must stay paired in this order, with
        // annotations built from 1L to 7L in element order.
        desc.addElement("title", false);
        desc.pushAnnotation(new CborLabelImpl(1L, 0));
        desc.addElement("text", false);
        desc.pushAnnotation(new CborLabelImpl(2L, 0));
        desc.addElement("subText", false);
        desc.pushAnnotation(new CborLabelImpl(3L, 0));
        desc.addElement("tickerText", false);
        desc.pushAnnotation(new CborLabelImpl(4L, 0));
        desc.addElement("showWhen", false);
        desc.pushAnnotation(new CborLabelImpl(5L, 0));
        desc.addElement("usesChronometer", false);
        desc.pushAnnotation(new CborLabelImpl(6L, 0));
        desc.addElement("progress", false);
        desc.pushAnnotation(new CborLabelImpl(7L, 0));
        descriptor = desc;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Delegates to the library default, which reports no type parameters for this non-generic
        // serializer.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
