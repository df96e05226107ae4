// kotlinx.serialization.internal.StringSerializer under the name the code calls: a = the
// serializer, b = its descriptor.
package M7;

import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class i0_2 implements G7.a {
    private static final KSerializer<String> STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    public static final i0_2 a = new i0_2();
    public static final K7.g_2 b = K7.g_2.of(STRING.getDescriptor());

    private i0_2() {
    }

    @Override
    public SerialDescriptor c() {
        return STRING.getDescriptor();
    }

    @Override
    public Object d(L7.c_2 decoder) {
        return STRING.deserialize(decoder.decoder);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return STRING.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return STRING.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        STRING.serialize(encoder, (String) value);
    }

    @Override
    public String toString() {
        return STRING.toString();
    }
}
