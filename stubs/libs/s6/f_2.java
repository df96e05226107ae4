// kotlin-reflect's JavaToKotlinClassMap under the name the code calls: h = its Java-to-Kotlin class
// map (h[fqName] = mapJavaToKotlin, null when the class has no Kotlin counterpart).
package s6;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public final class f_2 {
    public static final JavaToKotlin h = new JavaToKotlin();

    private f_2() {
    }

    public static final class JavaToKotlin {
        private JavaToKotlin() {
        }

        public R6.d_2 get(FqNameUnsafe fqName) {
            if (fqName == null || !fqName.isSafe()) {
                return null;
            }
            ClassId classId = JavaToKotlinClassMap.INSTANCE.mapJavaToKotlin(fqName.toSafe());
            return classId == null ? null : new R6.d_2(classId);
        }
    }
}
