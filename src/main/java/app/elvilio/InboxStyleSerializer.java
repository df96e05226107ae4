/*
 * Converts InboxStyle objects to and from encoded form using one descriptor, built in the static
 * block, that lists three elements in index order: bigContentTitle, summaryText and lines,
 * labelled 1, 2 and 3. c() returns that descriptor, and a(), d() and e() all use the same index
 * order. d() reads elements in whatever order the decoder reports them, keeps a bit mask of the
 * indices it saw and hands that mask to the InboxStyle constructor. e() always writes all three
 * elements in order.
 */
package app.elvilio;

import b.a;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import L7.b_2;
import L7.c_2;
import K7.g_2;
import M7.A_2;
import M7.X_2;
import M7.i0_2;

public final class InboxStyleSerializer implements A_2 {
    public static final InboxStyleSerializer INSTANCE;
    public static final X_2 descriptor;

    static {
        InboxStyleSerializer inboxStyleSerializer = new InboxStyleSerializer();
        INSTANCE = inboxStyleSerializer;
        // The 3 is the element count and must match the three b(...) calls below, because the
        // indices 0, 1 and 2 used in d() and e() come from this order.
        X_2 serialDescriptor = new X_2("com.fennetix.elvilio.notification.InboxStyle", inboxStyleSerializer, 3);
        serialDescriptor.b("bigContentTitle", false);
        // Each label call comes right after the element it belongs to, so labels 1, 2 and 3 line
        // up with indices 0, 1 and 2.
        serialDescriptor.d(new CborLabelImpl(1L, 0));
        serialDescriptor.b("summaryText", false);
        serialDescriptor.d(new CborLabelImpl(2L, 0));
        serialDescriptor.b("lines", false);
        serialDescriptor.d(new CborLabelImpl(3L, 0));
        descriptor = serialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        G7.a[] serializers = InboxStyle.childSerializers;
        i0_2 stringSerializer = i0_2.a;
        // The two string elements use i0_2.a wrapped by n2.l_2.u, while lines reuses InboxStyle's
        // own child serializer at index 2; the array order must match the descriptor indices.
        return new G7.a[]{n2.l_2.u(stringSerializer), n2.l_2.u(stringSerializer), serializers[2]};
    }

    @Override
    public final g_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(c_2 decoder) {
        G7.a[] serializers;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        X_2 serialDescriptor = descriptor;
        b_2 composite = decoder.n(serialDescriptor);
        serializers = InboxStyle.childSerializers;
        boolean reading = true;
        String bigContentTitle = null;
        List lines = null;
        String summaryText = null;
        int mask = 0;
        while (reading) {
            // An index of -1 ends the loop, and any index other than 0 to 2 throws G7.h_2.
            int index = composite.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed back in, so a repeated index is read with the
                // earlier value on hand; bits 1, 2 and 4 mark indices 0, 1 and 2.
                bigContentTitle = (String) composite.m(serialDescriptor, 0, i0_2.a, bigContentTitle);
                mask |= 1;
            } else if (index == 1) {
                summaryText = (String) composite.m(serialDescriptor, 1, i0_2.a, summaryText);
                mask |= 2;
            } else {
                if (index != 2) {
                    throw new G7.h_2(index);
                }
                lines = (List) composite.s(serialDescriptor, 2, serializers[2], lines);
                mask |= 4;
            }
        }
        // The composite read is closed only after the loop has drained every element.
        composite.j(serialDescriptor);
        // When all three elements were seen the mask is 7; a smaller mask tells the constructor
        // which elements were missing.
        return new InboxStyle(mask, bigContentTitle, summaryText, lines);
    }

    @Override
    public final void e(a encoder, Object obj) {
        G7.a[] serializers;
        InboxStyle value = (InboxStyle) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        X_2 serialDescriptor = descriptor;
        a output = encoder.l(serialDescriptor);
        serializers = InboxStyle.childSerializers;
        i0_2 stringSerializer = i0_2.a;
        output.R(serialDescriptor, 0, stringSerializer, value.bigContentTitle);
        output.R(serialDescriptor, 1, stringSerializer, value.summaryText);
        output.S(serialDescriptor, 2, serializers[2], value.lines);
        output.X(serialDescriptor);
    }
}
