// kotlin-reflect's builtins.PrimitiveType under the name the code calls: j = typeFqName,
// k_2 = arrayTypeFqName (each a Lazy of R6.f_2, as in the library).
package q6;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class m_2 {
    public final PrimitiveType type;
    public final P5.h_2<R6.f_2> j;
    public final P5.h_2<R6.f_2> k_2;

    public m_2(PrimitiveType type) {
        this.type = type;
        this.j = done(new R6.f_2(type.getTypeFqName()));
        this.k_2 = done(new R6.f_2(type.getArrayTypeFqName()));
    }

    private static P5.h_2<R6.f_2> done(R6.f_2 value) {
        return new P5.h_2<R6.f_2>() {
            @Override
            public R6.f_2 getValue() {
                return value;
            }

            @Override
            public boolean isInitialized() {
                return true;
            }
        };
    }
}
