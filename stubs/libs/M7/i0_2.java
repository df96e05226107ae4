// kotlinx.serialization.internal.StringSerializer under the name the code calls: a = the
// serializer (the library's, every call handed on to it), b = its descriptor.
package M7;

import kotlin.jvm.internal.StringCompanionObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class i0_2 extends G7.a.HandedOn {
    private static final KSerializer<String> STRING = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);

    public static final i0_2 a = new i0_2();
    public static final K7.g_2 b = K7.g_2.of(STRING.getDescriptor());

    private i0_2() {
        super(STRING);
    }
}
