// kotlin-reflect's ReflectKotlinClass TYPES_ELIGIBLE_FOR_SIMPLE_VISIT under the name the code calls
// (a): the annotation argument types passed to the visitor as they are.
package y6;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static final Set<Class<?>> a = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            Integer.class, Character.class, Byte.class, Long.class, Short.class, Boolean.class, Double.class, Float.class,
            int[].class, char[].class, byte[].class, long[].class, short[].class, boolean[].class, double[].class, float[].class,
            Class.class, String.class)));

    private c_2() {
    }
}
