package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes Progress as max, current and indeterminate at element indices 0, 1 and 2. No slot is
 * nullable.
 */
public final class ProgressSerializer implements M7.A_2 {
    public static final ProgressSerializer INSTANCE = new ProgressSerializer();

    public static final M7.X_2 descriptor;

    static {
        M7.X_2 pluginGeneratedSerialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.notification.Progress", 
                INSTANCE, 
                3
        );
        pluginGeneratedSerialDescriptor.b("max", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(1L, 0));
        pluginGeneratedSerialDescriptor.b("current", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(2L, 0));
        pluginGeneratedSerialDescriptor.b("indeterminate", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(3L, 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        M7.F_2 intSerializer = M7.F_2.a;
        return new G7.a[]{
                intSerializer, 
                intSerializer, 
                M7.f_2.a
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
        
        // Fields absent from the input keep these defaults: 0, 0 and false.
        int max = 0;
        int current = 0;
        boolean indeterminate = false;
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            int elementIndex = compositeDecoder.i(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                max = compositeDecoder.b(descriptor_, 0);
                // Seen-field mask: max sets 1, current 2 and indeterminate 4. Input holding only
                // max and current yields 3.
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                current = compositeDecoder.b(descriptor_, 1);
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                indeterminate = compositeDecoder.h(descriptor_, 2);
                fieldIndex |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 aborts decoding.
                throw new G7.h_2(elementIndex);
            }
        }

        compositeDecoder.j(descriptor_);
        return new Progress(fieldIndex, max, current, indeterminate);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        Progress progress = (Progress) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(progress, "value");
        M7.X_2 descriptor_ = descriptor;
        b.a compositeEncoder = encoder.l(descriptor_);
        
        // N() takes the index first and the descriptor last, unlike B() and the other calls.
        compositeEncoder.N(0, progress.max, descriptor_);
        compositeEncoder.N(1, progress.current, descriptor_);
        compositeEncoder.B(descriptor_, 2, progress.indeterminate);
        compositeEncoder.X(descriptor_);
    }
}
