package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes SerializableStackTraceElement as three nullable strings and an int line number at
 * element indices 0 to 3.
 */
public final class SerializableStackTraceElementSerializer implements M7.A_2 {
    public static final SerializableStackTraceElementSerializer INSTANCE = new SerializableStackTraceElementSerializer();

    public static final M7.X_2 descriptor;

    static {
        M7.X_2 pluginGeneratedSerialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.vbinder.Serialization.SerializableStackTraceElement", 
                INSTANCE, 
                4
        );
        pluginGeneratedSerialDescriptor.b("fileName", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(1L, 2));
        pluginGeneratedSerialDescriptor.b("className", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(2L, 2));
        pluginGeneratedSerialDescriptor.b("methodName", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(3L, 2));
        pluginGeneratedSerialDescriptor.b("lineNumber", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(4L, 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        M7.i0_2 stringSerializer = M7.i0_2.a;
        // The three string slots are wrapped with n2.l_2.u, read with m() and written with R().
        // lineNumber at index 3 is a plain int.
        return new G7.a[]{
                n2.l_2.u(stringSerializer), 
                n2.l_2.u(stringSerializer), 
                n2.l_2.u(stringSerializer), 
                M7.F_2.a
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
        
        // Missing string fields stay null, and a missing lineNumber stays 0.
        String fileName = null;
        String className = null;
        String methodName = null;
        int lineNumber = 0;
        int fieldIndex = 0;
        boolean isRunning = true;

        // Elements may arrive in any order. Decoding stops only when i() returns -1.
        while (isRunning) {
            int elementIndex = compositeDecoder.i(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                fileName = (String) compositeDecoder.m(
                        descriptor_, 
                        0, 
                        M7.i0_2.a, 
                        fileName
                );
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                className = (String) compositeDecoder.m(
                        descriptor_, 
                        1, 
                        M7.i0_2.a, 
                        className
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                methodName = (String) compositeDecoder.m(
                        descriptor_, 
                        2, 
                        M7.i0_2.a, 
                        methodName
                );
                fieldIndex |= 4;
            } else if (elementIndex == 3) {
                lineNumber = compositeDecoder.b(descriptor_, 3);
                // Seen-field mask: fileName sets 1, className 2, methodName 4 and lineNumber 8, so
                // all four give 15.
                fieldIndex |= 8;
            } else {
                // Any index outside 0 to 3 aborts decoding.
                throw new G7.h_2(elementIndex);
            }
        }

        compositeDecoder.j(descriptor_);
        // The constructor takes lineNumber before the three strings, not in descriptor order.
        return new SerializableStackTraceElement(fieldIndex, lineNumber, fileName, className, methodName);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        SerializableStackTraceElement element = (SerializableStackTraceElement) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(element, "value");
        M7.X_2 descriptor_ = descriptor;
        b.a compositeEncoder = encoder.l(descriptor_);
        
        M7.i0_2 stringSerializer = M7.i0_2.a;
        compositeEncoder.R(descriptor_, 0, stringSerializer, element.fileName);
        compositeEncoder.R(descriptor_, 1, stringSerializer, element.className);
        compositeEncoder.R(descriptor_, 2, stringSerializer, element.methodName);
        // N() takes the index first and the descriptor last, unlike R() above.
        compositeEncoder.N(3, element.lineNumber, descriptor_);
        compositeEncoder.X(descriptor_);
    }
}
