// kotlin.jvm.internal.ReflectionFactory under the name the code calls: b = getOrCreateKotlinClass.
package f6;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class u_2 {
    public KClass<?> b(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
