// kotlin-reflect's SpecialJvmAnnotations under the name the code calls: b = JAVA_LANG_ANNOTATION_REPEATABLE.
package p6;

import kotlin.reflect.jvm.internal.impl.SpecialJvmAnnotations;

public final class a {
    public static final R6.d_2 b = new R6.d_2(SpecialJvmAnnotations.INSTANCE.getJAVA_LANG_ANNOTATION_REPEATABLE());

    private a() {
    }
}
