// kotlinx.serialization.internal.ArrayListSerializer under the name the code calls (kind 0): the
// library's ListSerializer, every call handed on to it.
package M7;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class c_2 extends G7.a.HandedOn {
    public c_2(kotlinx.serialization.KSerializer<?> elementSerializer, int kind) {
        super(BuiltinSerializersKt.ListSerializer(elementSerializer));
    }
}
