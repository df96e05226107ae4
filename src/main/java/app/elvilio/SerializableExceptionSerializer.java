package app.elvilio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes SerializableException as a three-element structure. The element indices 0, 1 and 2
 * used in d() and e() follow the order in which fields are added below.
 */
public final class SerializableExceptionSerializer implements M7.A_2 {
    public static final SerializableExceptionSerializer INSTANCE = new SerializableExceptionSerializer();

    public static final M7.X_2 descriptor;

    static {
        // The element count 3 must equal the number of fields added with b() below, so adding a
        // field means raising it.
        M7.X_2 pluginGeneratedSerialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.vbinder.Serialization.SerializableException", 
                INSTANCE, 
                3
        );
        pluginGeneratedSerialDescriptor.b("exceptionClass", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(1L, 2));
        pluginGeneratedSerialDescriptor.b("exceptionMessage", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(2L, 2));
        pluginGeneratedSerialDescriptor.b("exceptionStack", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(3L, 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        G7.a[] $childSerializers = SerializableException.$childSerializers;
        M7.i0_2 stringSerializer = M7.i0_2.a;
        // Only the message slot is wrapped by n2.l_2.u, and it is also the only one decoded with
        // m() and encoded with R(). Keep those three in step.
        return new G7.a[]{
                stringSerializer, 
                n2.l_2.u(stringSerializer), 
                $childSerializers[2]
        };
    }

    @Override
    public final K7.g_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(L7.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        M7.X_2 descriptor_ = descriptor;
        L7.b_2 compositeDecoder = decoder.n(descriptor_);
        G7.a[] $childSerializers = SerializableException.$childSerializers;
        String exceptionClass = null;
        List exceptionStack = null;
        String exceptionMessage = null;
        boolean isRunning = true;
        int fieldIndex = 0;

        // Elements may arrive in any order. The loop runs until i() returns -1, and any index
        // above 2 throws G7.h_2.
        while (isRunning) {
            int elementIndex = compositeDecoder.i(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                exceptionClass = compositeDecoder.v(descriptor_, 0);
                // fieldIndex is a mask of the fields seen: class sets 1, message 2 and stack 4, so
                // a full record gives 7.
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                exceptionMessage = (String) compositeDecoder.m(
                        descriptor_, 
                        1, 
                        M7.i0_2.a, 
                        exceptionMessage
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                exceptionStack = (List) compositeDecoder.s(
                        descriptor_, 
                        2, 
                        $childSerializers[2], 
                        exceptionStack
                );
                fieldIndex |= 4;
            } else {
                throw new G7.h_2(elementIndex);
            }
        }

        // The structure is ended only after the loop has read the end marker.
        compositeDecoder.j(descriptor_);
        return new SerializableException(fieldIndex, exceptionClass, exceptionMessage, exceptionStack);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        SerializableException exception = (SerializableException) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(exception, "value");
        M7.X_2 descriptor_ = descriptor;
        b.a compositeEncoder = encoder.l(descriptor_);
        G7.a[] $childSerializers = SerializableException.$childSerializers;
        
        // Elements are written in index order 0, 1, 2, and then X() closes the structure.
        compositeEncoder.W(descriptor_, 0, exception.exceptionClass);
        compositeEncoder.R(
                descriptor_, 
                1, 
                M7.i0_2.a, 
                exception.exceptionMessage
        );
        compositeEncoder.S(
                descriptor_, 
                2, 
                $childSerializers[2], 
                exception.exceptionStack
        );
        compositeEncoder.X(descriptor_);
    }
}
