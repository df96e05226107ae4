// kotlin-reflect's StandardNames.FqNames under the name the code calls: d = unit (g = toSafe).
package q6;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public final class r_2 {
    public static final Unsafe d = new Unsafe(StandardNames.FqNames.unit);

    private r_2() {
    }

    /** FqNameUnsafe: g = toSafe. */
    public static final class Unsafe {
        public final FqNameUnsafe name;

        public Unsafe(FqNameUnsafe name) {
            this.name = name;
        }

        public R6.f_2 g() {
            return new R6.f_2(name.toSafe());
        }
    }
}
