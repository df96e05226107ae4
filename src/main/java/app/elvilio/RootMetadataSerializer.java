/*
 * Serializes RootMetadata as a structure with one element, availableBytes, a long at index 0
 * annotated with CborLabelOne. deserialize reads elements until the decoder returns -1 and passes
 * the value and a seen flag to RootMetadata. serialize always writes that single element.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RootMetadataSerializer implements GeneratedSerializer {
    public static final RootMetadataSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RootMetadataSerializer serializer = new RootMetadataSerializer();
        INSTANCE = serializer;
        // The element count 1 matches the single addElement call.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.fennetix.elvilio.sharedfolder.RootMetadata", serializer, 1);
        serialDescriptor.addElement("availableBytes", false);
        serialDescriptor.pushAnnotation(new CborLabelOne());
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // If availableBytes never arrives, avail stays 0 and flags stays 0, and RootMetadata
        // receives both.
        long avail = 0L;
        boolean z1 = true;
        int flags = 0;
        while (z1) {
            int idx = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (idx != -1) {
                if (idx == 0) {
                    avail = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    // flags is set to 1 rather than or-ed, since bit 0 is the only possible bit,
                    // and a repeated element just overwrites avail.
                    flags = 1;
                }
                else {
                    // Any index other than 0 or -1 throws UnknownFieldException.
                    throw new UnknownFieldException(idx);
                }
            }
            else {
                z1 = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // RootMetadata takes the value first and the seen flags second, the reverse of the
        // mask-first order used for GeoData.
        return new RootMetadata(avail, flags);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RootMetadata rootMetadata = (RootMetadata) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(rootMetadata, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The one element is written on every call, even when it is 0.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, rootMetadata.availableBytes);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
