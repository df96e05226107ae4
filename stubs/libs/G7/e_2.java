// kotlinx.serialization.PolymorphicSerializer under the name the code calls: a = its base class
// (r = simpleName); holds the library's serializer.
package G7;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import kotlinx.serialization.PolymorphicSerializer;

public final class e_2 {
    public final PolymorphicSerializer<Object> serializer;
    public final BaseClass a;

    public e_2(KClass<Object> baseClass) {
        this.serializer = new PolymorphicSerializer<>(baseClass);
        this.a = new BaseClass(baseClass);
    }

    /** kotlin.reflect.KClass under the member the code calls: r = simpleName. */
    public static final class BaseClass {
        public final KClass<?> kClass;

        public BaseClass(KClass<?> kClass) {
            this.kClass = kClass;
        }

        public String r() {
            return JvmClassMappingKt.getJavaClass(kClass).getSimpleName();
        }
    }
}
