package app.elvilio;

/**
 * Serializer for Metadata with four required fields, labelled 1 to 4 in field order.
 */
public final class NotificationMetadataSerializer implements M7.A_2 {
    public static final NotificationMetadataSerializer INSTANCE;
    public static final M7.X_2 descriptor;

    static {
        var serializer = new NotificationMetadataSerializer();
        INSTANCE = serializer;
        // The element order here fixes indices 0 to 3, which a(), d() and e() all rely on, so
        // reordering means changing all of them.
        var serialDescriptor = new M7.X_2("com.fennetix.elvilio.notification.Metadata", serializer, 4);
        serialDescriptor.b("category", false);
        serialDescriptor.d(new CborLabelImpl(1L, 0));
        serialDescriptor.b("priority", false);
        serialDescriptor.d(new CborLabelImpl(2L, 0));
        serialDescriptor.b("channelId", false);
        serialDescriptor.d(new CborLabelImpl(3L, 0));
        serialDescriptor.b("channelName", false);
        serialDescriptor.d(new CborLabelImpl(4L, 0));
        descriptor = serialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        var serializer = M7.i0_2.a;
        // Follows the descriptor order. Priority is a plain int, and the three strings each pass
        // the string serializer through n2.l_2.u.
        return new G7.a[]{n2.l_2.u(serializer), M7.F_2.a, n2.l_2.u(serializer), n2.l_2.u(serializer)};
    }

    @Override
    public final K7.g_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(L7.c_2 decoder) {
        f6.i_2.e(decoder, "decoder");
        var serialDescriptor = NotificationMetadataSerializer.descriptor;
        var composite = decoder.n(serialDescriptor);
        boolean reading = true;
        // Bit i of mask is set when element i is read. For example, only category and priority
        // read gives 3. The mask goes to Metadata with the values.
        int mask = 0;
        int priority = 0;
        String category = null;
        String channelId = null;
        String channelName = null;
        while (reading) {
            int index = composite.i(serialDescriptor);
            // An index of -1 ends the loop, and any index outside 0 to 3 throws G7.h_2.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                var serializer = M7.i0_2.a;
                category = (String) composite.m(serialDescriptor, 0, serializer, category);
                mask |= 1;
            } else if (index == 1) {
                priority = composite.b(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                var serializer2 = M7.i0_2.a;
                channelId = (String) composite.m(serialDescriptor, 2, serializer2, channelId);
                mask |= 4;
            } else {
                if (index != 3) {
                    throw new G7.h_2(index);
                }
                var serializer3 = M7.i0_2.a;
                channelName = (String) composite.m(serialDescriptor, 3, serializer3, channelName);
                mask |= 8;
            }
        }
        composite.j(serialDescriptor);
        return new Metadata(mask, priority, category, channelId, channelName);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        var metadata = (Metadata) value;
        f6.i_2.e(encoder, "encoder");
        f6.i_2.e(metadata, "value");
        var serialDescriptor = NotificationMetadataSerializer.descriptor;
        var composite = encoder.l(serialDescriptor);
        var serializer = M7.i0_2.a;

        // All four fields are written in index order on every call, including null strings.
        composite.R(serialDescriptor, 0, serializer, metadata.category);
        composite.N(1, metadata.priority, serialDescriptor);
        composite.R(serialDescriptor, 2, serializer, metadata.channelId);
        composite.R(serialDescriptor, 3, serializer, metadata.channelName);
        composite.X(serialDescriptor);
    }
}
