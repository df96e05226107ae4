// kotlin-reflect's ReflectClassUtilKt under the name the code calls: a = getClassId(Class).
package z6;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

public final class c_2 {
    private c_2() {
    }

    public static R6.d_2 a(Class<?> klass) {
        return new R6.d_2(ReflectClassUtilKt.getClassId(klass));
    }
}
