/*
 * Reads and writes an Icons value made of two elements, smallIcon and largeIcon, both handled by
 * ImageDataSerializer. The static descriptor names the two elements in index order, and a() gives
 * one serializer per index. d() fills the two fields from indexed elements in whatever order they
 * arrive and passes a bitmask of those seen to the Icons constructor. e() always writes both
 * fields at indices 0 and 1.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

public final class IconsSerializer implements M7.A_2 {
    public static final IconsSerializer INSTANCE = new IconsSerializer();

    public static final M7.X_2 descriptor;

    static {
        // The count 2 matches the two b(...) calls below and the indices 0 and 1 used in d and e;
        // keep all of them in step.
        M7.X_2 pluginGeneratedSerialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.notification.Icons", 
                INSTANCE, 
                2
        );
        pluginGeneratedSerialDescriptor.b("smallIcon", false);
        pluginGeneratedSerialDescriptor.b("largeIcon", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        // Both slots use the same pattern as conversationTitle in MessagingStyleSerializer:
        // wrapped with n2.l_2.u here, read with m in d and written with R in e.
        ImageDataSerializer imageSerializer = ImageDataSerializer.INSTANCE;
        return new G7.a[]{
                n2.l_2.u(imageSerializer), 
                n2.l_2.u(imageSerializer)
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
        
        // Each icon stays null if its index never arrives.
        ImageData smallIcon = null;
        ImageData largeIcon = null;
        // Bit 1 marks smallIcon as read and bit 2 marks largeIcon. For example, only largeIcon
        // gives 2, and both give 3.
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            // Indices may come in any order. A repeated index calls m again, with the value read
            // so far as its last argument.
            int elementIndex = compositeDecoder.i(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                smallIcon = (ImageData) compositeDecoder.m(
                        descriptor_, 
                        0, 
                        ImageDataSerializer.INSTANCE, 
                        smallIcon
                );
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                largeIcon = (ImageData) compositeDecoder.m(
                        descriptor_, 
                        1, 
                        ImageDataSerializer.INSTANCE, 
                        largeIcon
                );
                fieldIndex |= 2;
            } else {
                // Any index other than -1, 0 or 1 throws G7.h_2 with that index, so j is never
                // reached and no Icons is built.
                throw new G7.h_2(elementIndex);
            }
        }

        compositeDecoder.j(descriptor_);
        return new Icons(fieldIndex, smallIcon, largeIcon);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        // The cast comes before the null checks. A null value passes the cast and then fails in
        // checkNotNullParameter, while a non-Icons throws ClassCastException.
        Icons icons = (Icons) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(icons, "value");
        M7.X_2 descriptor_ = descriptor;
        b.a compositeEncoder = encoder.l(descriptor_);
        
        ImageDataSerializer imageSerializer = ImageDataSerializer.INSTANCE;
        // R is called for both slots on every call, in index order, whatever the icon values are.
        compositeEncoder.R(
                descriptor_, 
                0, 
                imageSerializer, 
                icons.smallIcon
        );
        compositeEncoder.R(
                descriptor_, 
                1, 
                imageSerializer, 
                icons.largeIcon
        );
        compositeEncoder.X(descriptor_);
    }
}
