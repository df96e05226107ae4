/*
 * Reads and writes a MessagingStyle with four indexed elements, user, conversationTitle,
 * isGroupConversation and messages, each tagged in the static descriptor with a CborLabelImpl
 * label from 1 to 4. a() pairs each index with its serializer and takes the list serializer from
 * MessagingStyle.$childSerializers[3]. d() fills locals in whatever order the indices arrive and
 * passes a bitmask of those seen to the MessagingStyle constructor, and e() writes the four fields
 * in index order.
 */
package app.elvilio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessagingStyleSerializer implements M7.A_2 {
    public static final MessagingStyleSerializer INSTANCE = new MessagingStyleSerializer();

    public static final M7.X_2 descriptor;

    static {
        M7.X_2 pluginGeneratedSerialDescriptor = new M7.X_2(
                "com.fennetix.elvilio.notification.MessagingStyle", 
                INSTANCE, 
                4
        );
        pluginGeneratedSerialDescriptor.b("user", false);
        // Each CborLabelImpl follows the b(...) call for its element, pairing label 1 with index 0
        // up to label 4 with index 3. Keep each pair together when adding or moving elements.
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(1L, 0));
        pluginGeneratedSerialDescriptor.b("conversationTitle", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(2L, 0));
        pluginGeneratedSerialDescriptor.b("isGroupConversation", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(3L, 0));
        pluginGeneratedSerialDescriptor.b("messages", false);
        pluginGeneratedSerialDescriptor.d(new CborLabelImpl(4L, 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final G7.a[] a() {
        G7.a[] $childSerializers = MessagingStyle.$childSerializers;
        // Only conversationTitle gets the n2.l_2.u wrapper, and it is also the only element read
        // with m and written with R. user and messages use s and S instead.
        G7.a nullableStringSerializer = n2.l_2.u(M7.i0_2.a);
        // d and e also read slot 3 of MessagingStyle.$childSerializers, so that slot must stay the
        // messages serializer.
        G7.a messageListSerializer = $childSerializers[3];
        return new G7.a[]{
                MessageUserSerializer.INSTANCE, 
                nullableStringSerializer, 
                M7.f_2.a, 
                messageListSerializer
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
        G7.a[] $childSerializers = MessagingStyle.$childSerializers;
        
        MessageUser user = null;
        String conversationTitle = null;
        // These defaults remain when an index never arrives: null for user, conversationTitle and
        // messages, and false for isGroupConversation.
        boolean isGroupConversation = false;
        List messages = null;
        // Bits 1, 2, 4 and 8 mark indices 0 to 3. For example, user and messages only gives 1 | 8
        // = 9, and all four give 15.
        int fieldIndex = 0;
        boolean isRunning = true;

        while (isRunning) {
            int elementIndex = compositeDecoder.i(descriptor);
            if (elementIndex == -1) {
                isRunning = false;
            } else if (elementIndex == 0) {
                user = (MessageUser) compositeDecoder.s(
                        descriptor_, 
                        0, 
                        MessageUserSerializer.INSTANCE, 
                        user
                );
                fieldIndex |= 1;
            } else if (elementIndex == 1) {
                conversationTitle = (String) compositeDecoder.m(
                        descriptor_, 
                        1, 
                        M7.i0_2.a, 
                        conversationTitle
                );
                fieldIndex |= 2;
            } else if (elementIndex == 2) {
                // The boolean is read directly with h, with no serializer object, although a()
                // still lists M7.f_2.a at index 2.
                isGroupConversation = compositeDecoder.h(descriptor_, 2);
                fieldIndex |= 4;
            } else if (elementIndex == 3) {
                messages = (List) compositeDecoder.s(
                        descriptor_, 
                        3, 
                        $childSerializers[3], 
                        messages
                );
                fieldIndex |= 8;
            } else {
                // Any index other than -1 or 0 to 3 throws G7.h_2 with that index before j is
                // called.
                throw new G7.h_2(elementIndex);
            }
        }

        compositeDecoder.j(descriptor_);
        // user, conversationTitle and messages are passed even if still null; the constructor
        // receives fieldIndex to tell which were read.
        return new MessagingStyle(fieldIndex, user, conversationTitle, isGroupConversation, messages);
    }

    @Override
    public final void e(b.a encoder, Object value) {
        // The cast runs before the null checks, so a value of another type throws
        // ClassCastException first.
        MessagingStyle style = (MessagingStyle) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(style, "value");
        M7.X_2 descriptor_ = descriptor;
        b.a compositeEncoder = encoder.l(descriptor_);
        G7.a[] $childSerializers = MessagingStyle.$childSerializers;

        // Fields are always written in index order 0 to 3, whatever order d accepted them in.
        compositeEncoder.S(
                descriptor_, 
                0, 
                MessageUserSerializer.INSTANCE, 
                style.user
        );
        compositeEncoder.R(
                descriptor_, 
                1, 
                M7.i0_2.a, 
                style.conversationTitle
        );
        // isGroupConversation is written with B as a primitive, matching h in d.
        compositeEncoder.B(descriptor_, 2, style.isGroupConversation);
        compositeEncoder.S(
                descriptor_, 
                3, 
                $childSerializers[3], 
                style.messages
        );
        compositeEncoder.X(descriptor_);
    }
}
