/*
 * Turns BinderCallResponse into a structure of three labelled elements (success, data, exception)
 * and back. The static block builds the one shared instance and descriptor. a() lists the element
 * serializers in descriptor order. d() reads elements in whatever order composite.i yields them
 * and rebuilds the response with a mask of the elements it saw. e() writes success, then data and
 * exception when present.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

public final class BinderCallResponseSerializer implements M7.A_2 {
    public static final BinderCallResponseSerializer INSTANCE;
    public static final M7.X_2 descriptor;

    static {
        var serializer = new BinderCallResponseSerializer();
        INSTANCE = serializer;
        var serialDescriptor = new M7.X_2("com.fennetix.elvilio.vbinder.BinderCallResponse", serializer, 3);
        // The second argument is false for success and true for data and exception, which matches
        // e() leaving those two out when they are null.
        serialDescriptor.b("success", false);
        serialDescriptor.d(new CborLabelImpl(1L, 4));
        serialDescriptor.b("data", true);
        serialDescriptor.d(new CborLabelImpl(2L, 4));
        serialDescriptor.b("exception", true);
        serialDescriptor.d(new CborLabelImpl(3L, 4));
        descriptor = serialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        G7.a[] serializers = BinderCallResponse.serializers;
        // Element 0 uses M7.f_2.a directly, while the serializers for data and exception are first
        // passed through n2.l_2.u.
        return new G7.a[]{M7.f_2.a, n2.l_2.u(serializers[1]), n2.l_2.u(serializers[2])};
    }

    @Override
    public final K7.g_2 c() {
        return descriptor;
    }

    @Override
    public final Object d(L7.c_2 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        var serialDescriptor = BinderCallResponseSerializer.descriptor;
        var composite = decoder.n(serialDescriptor);
        var serializers = BinderCallResponse.serializers;
        boolean reading = true;
        // Bit 1 marks success, 2 marks data and 4 marks exception, so a response that carried only
        // success reaches the constructor with mask 1.
        int mask = 0;
        boolean success = false;
        Object data = null;
        Exception exception = null;
        while (reading) {
            int index = composite.i(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                success = composite.h(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The value read so far is passed as the last argument, so a repeated index gives
                // the earlier data back to the decoder.
                data = composite.m(serialDescriptor, 1, serializers[1], data);
                mask |= 2;
            } else {
                // Any index other than -1 and 0 to 2 throws G7.h_2 carrying that index.
                if (index != 2) {
                    throw new G7.h_2(index);
                }
                exception = (Exception) composite.m(serialDescriptor, 2, serializers[2], exception);
                mask |= 4;
            }
        }
        composite.j(serialDescriptor);
        return new BinderCallResponse(mask, success, data, exception);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        var response = (BinderCallResponse) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(response, "value");
        var serialDescriptor = BinderCallResponseSerializer.descriptor;
        var composite = encoder.l(serialDescriptor);
        var serializers = BinderCallResponse.serializers;
        composite.B(serialDescriptor, 0, response.success);
        // success is always written. data and exception are written only when composite.q0 returns
        // true or the field is non-null.
        if (composite.q0(serialDescriptor) || response.data != null) {
            composite.R(serialDescriptor, 1, serializers[1], response.data);
        }
        if (composite.q0(serialDescriptor) || response.exception != null) {
            composite.R(serialDescriptor, 2, serializers[2], response.exception);
        }
        composite.X(serialDescriptor);
    }
}
