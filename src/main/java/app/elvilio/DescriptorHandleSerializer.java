package app.elvilio;

/**
 * Serializer for SerializableInterface, with a string descriptor at label 1 and a long handle at
 * label 2.
 */
public final class DescriptorHandleSerializer implements M7.A_2 {
    public static final DescriptorHandleSerializer INSTANCE;
    public static final M7.X_2 descriptor;

    static{
        var serializer = new DescriptorHandleSerializer();
        INSTANCE = serializer;
        var serialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.vbinder."
                + "Serialization.SerializableInterface",
                serializer,
                2
        );
        serialDescriptor.b("descriptor", false);
        serialDescriptor.d(
                new CborLabelImpl(1L, 2)
        );
        serialDescriptor.b("handle", false);
        serialDescriptor.d(
                new CborLabelImpl(2L, 2)
        );
        descriptor = serialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        // The order must match the descriptor: the string serializer comes first and the long
        // serializer second.
        return new G7.a[]{M7.i0_2.a, M7.L.a};
    }

    @Override
    public final K7.g_2 c() {
        return descriptor;
    }

    @Override
    public final Object d( L7.c_2 decoder) {
        f6.i_2.e(decoder, "decoder");
        M7.X_2 serialDescriptor = descriptor;
        L7.b_2 composite = decoder.n(serialDescriptor);
        long handle = 0;
        String value = null;
        boolean reading =  true;
        // Bit 0x01 marks the descriptor and 0x02 the handle. If a field is absent, handle stays 0
        // and the descriptor stays null.
        int mask = 0;
        while (reading) {
            int index = composite.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                mask |= 0x01;
                value = composite.v(serialDescriptor, 0);
            } else {
                if (index != 1) {
                    throw new G7.h_2(index);
                }
                mask |= 0x02;
                handle = composite.p(serialDescriptor, 1);
            }
        }
        composite.j(serialDescriptor);
        // The constructor takes the handle first, then the descriptor, then the mask, which
        // differs from the element order.
        return new SerializableInterface(handle, value, mask);
    }

    @Override
    public final void e( b.a encoder,  Object value) {
        var serializable = (SerializableInterface) value;
        f6.i_2.e(encoder, "encoder");
        f6.i_2.e(serializable, "value");
        var serialDescriptor = DescriptorHandleSerializer.descriptor;
        var composite = encoder.l(serialDescriptor);
        // Both fields are written on every call, so neither is ever omitted.
        composite.W(serialDescriptor, 0, serializable.descriptor);
        composite.P(serialDescriptor, 1, serializable.handle);
        composite.X(serialDescriptor);
    }
}
