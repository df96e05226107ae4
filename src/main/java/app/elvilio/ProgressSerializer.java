/*
 * kotlinx.serialization serializer for Progress with three required elements: max and current as
 * ints and indeterminate as a boolean, labelled 1 to 3 with CborLabelImpl. deserialize reads the
 * elements in any order into locals that default to 0, 0 and false. It passes a bitmask of the
 * elements seen, with the values, to the Progress constructor. serialize writes the three fields
 * in index order between beginStructure and endStructure.
 */
package app.elvilio;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSerializer implements GeneratedSerializer {
    public static final ProgressSerializer INSTANCE = new ProgressSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 3 must equal the number of addElement calls and the highest index
        // handled in deserialize plus one.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.notification.Progress", 
                INSTANCE, 
                3
        );
        pluginGeneratedSerialDescriptor.addElement("max", false);
        // pushAnnotation attaches to the element added just before it, so each label stays with
        // its element only while the addElement/pushAnnotation pairs keep this order.
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(1L, 0));
        pluginGeneratedSerialDescriptor.addElement("current", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(2L, 0));
        pluginGeneratedSerialDescriptor.addElement("indeterminate", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(3L, 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order is two IntSerializer entries for max and current, then BooleanSerializer for
        // indeterminate, matching descriptor indices 0 to 2. A new element needs an entry here at
        // its own index.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{
                intSerializer, 
                intSerializer, 
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Progress has no type parameters, so this simply delegates to the interface's default.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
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
        
        // An absent element leaves its default here. fieldIndex tells which ones arrived; for
        // example, max and indeterminate only gives 1 | 4 = 5.
        int max = 0;
        int current = 0;
        boolean indeterminate = false;
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                max = compositeDecoder.decodeIntElement(descriptor_, 0);
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                current = compositeDecoder.decodeIntElement(descriptor_, 1);
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                indeterminate = compositeDecoder.decodeBooleanElement(descriptor_, 2);
                fieldIndex |= 4;
            } else {
                // Indices above 2 throw UnknownFieldException, and endStructure is then skipped.
                throw new UnknownFieldException(elementIndex);
            }
        }

        compositeDecoder.endStructure(descriptor_);
        // No relation between current and max is checked, and negative values pass through
        // unchanged.
        return new Progress(fieldIndex, max, current, indeterminate);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast precedes the null checks, so a non-Progress value throws ClassCastException
        // before checkNotNullParameter runs.
        Progress progress = (Progress) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(progress, "value");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor_);
        
        compositeEncoder.encodeIntElement(descriptor_, 0, progress.max);
        compositeEncoder.encodeIntElement(descriptor_, 1, progress.current);
        compositeEncoder.encodeBooleanElement(descriptor_, 2, progress.indeterminate);
        // endStructure must come after all element writes to close the structure opened by
        // beginStructure.
        compositeEncoder.endStructure(descriptor_);
    }
}
