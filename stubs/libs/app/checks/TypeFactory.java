// kotlin.jvm.internal.ReflectionFactory under the name the code calls: typeOf = getOrCreateKotlinClass.
package app.checks;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TypeFactory {
    public KClass typeOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
