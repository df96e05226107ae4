// kotlin-reflect's resolve.jvm.JvmPrimitiveType under the name the code calls: b = get(name),
// d = getPrimitiveType.
package Z6;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class b_2 {
    public final JvmPrimitiveType type;

    public b_2(JvmPrimitiveType type) {
        this.type = type;
    }

    public static b_2 b(String name) {
        return new b_2(JvmPrimitiveType.get(name));
    }

    public q6.m_2 d() {
        return new q6.m_2(type.getPrimitiveType());
    }
}
