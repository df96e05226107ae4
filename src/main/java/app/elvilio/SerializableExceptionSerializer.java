/*
 * kotlinx.serialization serializer for SerializableException with three elements. exceptionClass
 * is a non-null string, exceptionMessage a nullable string, and exceptionStack a list whose
 * serializer comes from SerializableException.$childSerializers[2]. The static descriptor
 * registers them in that order, each with a CborLabelImpl label from 1 to 3. deserialize passes a
 * bitmask of the elements it saw to the SerializableException constructor, and serialize always
 * writes all three in index order.
 */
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SerializableExceptionSerializer implements GeneratedSerializer {
    public static final SerializableExceptionSerializer INSTANCE = new SerializableExceptionSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 3 must agree with the three addElement calls and with indices 0 to 2
        // in deserialize and serialize. false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.vbinder.Serialization.SerializableException", 
                INSTANCE, 
                3
        );
        pluginGeneratedSerialDescriptor.addElement("exceptionClass", false);
        // Each pushAnnotation applies to the element added just before it, so label 1 belongs to
        // exceptionClass, label 2 to exceptionMessage and label 3 to exceptionStack.
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(1L, 2));
        pluginGeneratedSerialDescriptor.addElement("exceptionMessage", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(2L, 2));
        pluginGeneratedSerialDescriptor.addElement("exceptionStack", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(3L, 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 2 of SerializableException.$childSerializers is used, here and in both
        // directions below, as the list serializer for exceptionStack.
        KSerializer[] $childSerializers = SerializableException.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only the message slot is wrapped by getNullable, and it is also the only one decoded and
        // encoded as a nullable element. Keep those three in step.
        return new KSerializer[]{
                stringSerializer, 
                BuiltinSerializersKt.getNullable(stringSerializer), 
                $childSerializers[2]
        };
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
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor_);
        KSerializer[] $childSerializers = SerializableException.$childSerializers;
        // All three values stay null if their element never arrives; fieldIndex records which ones
        // did.
        String exceptionClass = null;
        List exceptionStack = null;
        String exceptionMessage = null;
        boolean isRunning = true;
        // Bits 1, 2 and 4 stand for exceptionClass, exceptionMessage and exceptionStack. For
        // example, class and stack with no message yields 1 | 4 = 5.
        int fieldIndex = 0;

        // Elements may arrive in any order. The loop runs until i() returns -1, and any index
        // above 2 throws UnknownFieldException.
        while (isRunning) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                exceptionClass = compositeDecoder.decodeStringElement(descriptor_, 0);
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                // The nullable decode accepts an explicit null message. The current
                // exceptionMessage is passed as the previous value in case index 1 repeats.
                exceptionMessage = (String) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        1, 
                        StringSerializer.INSTANCE, 
                        exceptionMessage
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                // The current exceptionStack is passed as the previous value, so a repeated index
                // 2 goes through the list serializer again with what was already read.
                exceptionStack = (List) compositeDecoder.decodeSerializableElement(
                        descriptor_, 
                        2, 
                        $childSerializers[2], 
                        exceptionStack
                );
                fieldIndex |= 4;
            } else {
                throw new UnknownFieldException(elementIndex);
            }
        }

        compositeDecoder.endStructure(descriptor_);
        // fieldIndex goes first, then the three values in element order 0, 1, 2.
        return new SerializableException(fieldIndex, exceptionClass, exceptionMessage, exceptionStack);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast runs before the null checks, so a value of another type throws
        // ClassCastException first.
        SerializableException exception = (SerializableException) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(exception, "value");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor_);
        KSerializer[] $childSerializers = SerializableException.$childSerializers;
        
        // Writing order is fixed at 0, 1, 2 whatever order the fields were read in. A message of
        // null still takes the nullable path below, so it is written rather than rejected.
        compositeEncoder.encodeStringElement(descriptor_, 0, exception.exceptionClass);
        compositeEncoder.encodeNullableSerializableElement(
                descriptor_, 
                1, 
                StringSerializer.INSTANCE, 
                exception.exceptionMessage
        );
        compositeEncoder.encodeSerializableElement(
                descriptor_, 
                2, 
                $childSerializers[2], 
                exception.exceptionStack
        );
        // Closes the structure opened by beginStructure; it must follow the last element write.
        compositeEncoder.endStructure(descriptor_);
    }
}
