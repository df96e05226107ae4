// kotlinx.serialization.encoding.Decoder under the name the code calls: holds the library's
// decoder; n = beginStructure, k = decodeInline, q = decodeSerializableValue.
package L7;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class c_2 {
    public final Decoder decoder;

    public c_2(Decoder decoder) {
        this.decoder = decoder;
    }

    public static c_2 of(Decoder decoder) {
        return decoder == null ? null : new c_2(decoder);
    }

    public b_2 n(SerialDescriptor descriptor) {
        return new b_2(decoder.beginStructure(descriptor));
    }

    public c_2 k(SerialDescriptor descriptor) {
        return new c_2(decoder.decodeInline(descriptor));
    }

    public Object q(DeserializationStrategy<?> deserializer) {
        return decoder.decodeSerializableValue(deserializer);
    }
}
