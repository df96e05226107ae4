// kotlinx.serialization.internal.ByteArraySerializer under the name the code calls (c).
package M7;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class h_2 {
    public static final G7.a c = G7.a.of(BuiltinSerializersKt.ByteArraySerializer());

    private h_2() {
    }
}
