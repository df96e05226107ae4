// kotlin.jvm.internal.Reflection (its factory) under the name the code calls: getKotlinClass = getOrCreateKotlinClass.
package app.runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ReflectionSupport {
    public static final Factory factory = new Factory();

    private ReflectionSupport() {
    }

    public static final class Factory {
        public KClass getKotlinClass(Class javaClass) {
            return Reflection.getOrCreateKotlinClass(javaClass);
        }
    }
}
