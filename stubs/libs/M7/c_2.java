// kotlinx.serialization.internal.ArrayListSerializer under the name the code calls (kind 0).
package M7;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class c_2 implements G7.a {
    private final KSerializer<Object> list;

    @SuppressWarnings("unchecked")
    public c_2(KSerializer<?> elementSerializer, int kind) {
        this.list = (KSerializer<Object>) (KSerializer<?>) BuiltinSerializersKt.ListSerializer(elementSerializer);
    }

    @Override
    public K7.g_2 c() {
        return K7.g_2.of(list.getDescriptor());
    }

    @Override
    public Object d(L7.c_2 decoder) {
        return list.deserialize(decoder.decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        list.serialize(encoder, value);
    }
}
