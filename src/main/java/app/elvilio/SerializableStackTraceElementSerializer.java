/*
 * kotlinx.serialization serializer for SerializableStackTraceElement, made of three nullable
 * strings, fileName, className and methodName, plus an int lineNumber. The static descriptor
 * labels these elements 1 to 4 with CborLabelImpl. deserialize reads them in any order into locals
 * that default to null and 0, and passes a bitmask of those seen to the
 * SerializableStackTraceElement constructor. serialize writes all four in index order.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class SerializableStackTraceElementSerializer implements GeneratedSerializer {
    public static final SerializableStackTraceElementSerializer INSTANCE = new SerializableStackTraceElementSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 4 must match the four addElement calls and indices 0 to 3 used in deserialize
        // and serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.fennetix.elvilio.vbinder.Serialization.SerializableStackTraceElement", 
                INSTANCE, 
                4
        );
        pluginGeneratedSerialDescriptor.addElement("fileName", false);
        // Each pushAnnotation applies to the element added just before it, so labels 1 to 4 follow
        // fileName, className, methodName and lineNumber in that order.
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(1L, 2));
        pluginGeneratedSerialDescriptor.addElement("className", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(2L, 2));
        pluginGeneratedSerialDescriptor.addElement("methodName", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(3L, 2));
        pluginGeneratedSerialDescriptor.addElement("lineNumber", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new CborLabelImpl(4L, 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The three string slots are wrapped with getNullable, read and written as nullable elements.
        // lineNumber at index 3 is a plain int.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer), 
                BuiltinSerializersKt.getNullable(stringSerializer), 
                BuiltinSerializersKt.getNullable(stringSerializer), 
                IntSerializer.INSTANCE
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
        
        String fileName = null;
        String className = null;
        String methodName = null;
        // A missing lineNumber stays 0. The mask still tells it apart from an explicit 0, because
        // bit 8 is set only when index 3 is read.
        int lineNumber = 0;
        // Bits 1, 2, 4 and 8 mark fileName, className, methodName and lineNumber. For example,
        // className and lineNumber only gives 2 | 8 = 10, and all four give 15.
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                // An explicit null is accepted for each of the three string elements.
                fileName = (String) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        0, 
                        StringSerializer.INSTANCE, 
                        fileName
                );
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                className = (String) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        1, 
                        StringSerializer.INSTANCE, 
                        className
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                methodName = (String) compositeDecoder.decodeNullableSerializableElement(
                        descriptor_, 
                        2, 
                        StringSerializer.INSTANCE, 
                        methodName
                );
                fieldIndex |= 4;
            } else if (elementIndex == 3) {
                lineNumber = compositeDecoder.decodeIntElement(descriptor_, 3);
                fieldIndex |= 8;
            } else {
                // Any index other than -1 or 0 to 3 throws UnknownFieldException, so endStructure
                // is not reached.
                throw new UnknownFieldException(elementIndex);
            }
        }

        compositeDecoder.endStructure(descriptor_);
        // The constructor takes lineNumber right after the mask and before the three strings,
        // which differs from the element order; keep this in mind if either changes.
        return new SerializableStackTraceElement(fieldIndex, lineNumber, fileName, className, methodName);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast precedes the null checks, so a value of another type throws ClassCastException
        // first.
        SerializableStackTraceElement element = (SerializableStackTraceElement) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(element, "value");
        PluginGeneratedSerialDescriptor descriptor_ = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor_);
        
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All three names go through the nullable path, so null names are encoded rather than
        // rejected.
        compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, stringSerializer, element.fileName);
        compositeEncoder.encodeNullableSerializableElement(descriptor_, 1, stringSerializer, element.className);
        compositeEncoder.encodeNullableSerializableElement(descriptor_, 2, stringSerializer, element.methodName);
        // lineNumber is written last as a primitive int, completing index order 0 to 3 before
        // endStructure closes the structure.
        compositeEncoder.encodeIntElement(descriptor_, 3, element.lineNumber);
        compositeEncoder.endStructure(descriptor_);
    }
}
