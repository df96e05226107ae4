// kotlinx.serialization.internal.BooleanSerializer under the name the code calls (a).
package M7;

import kotlin.jvm.internal.BooleanCompanionObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class f_2 {
    public static final G7.a a = G7.a.of(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));

    private f_2() {
    }
}
