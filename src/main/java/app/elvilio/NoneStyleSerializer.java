/*
 * Serializes PlainStyle, which carries no data, as an empty structure with a zero-element
 * descriptor. Writing opens and closes that structure at once; reading accepts only a structure
 * that is empty from the start and returns a new PlainStyle.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NoneStyleSerializer implements GeneratedSerializer {
    public static final NoneStyleSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return (new KSerializer[0]);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PlainStyle style = (PlainStyle)value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(style, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Nothing is written between begin and end, so the encoded form holds no elements.
        encoder.beginStructure(desc).endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The first index read must be -1; any element present raises UnknownFieldException rather
        // than being skipped.
        int index = composite.decodeElementIndex(desc);
        if (index != -1) {
            throw new UnknownFieldException(index);
        } else {
            composite.endStructure(desc);
            // A fresh instance is made on each decode, so two decoded values are never the same
            // object.
            return new PlainStyle();
        }
    }

    static {
        INSTANCE = new NoneStyleSerializer();
        // Zero elements must agree with the empty childSerializers array.
        descriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.notification.NoneStyle", INSTANCE, 0);
    }

    /** No type parameters. */
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[0];
    }
}
