// kotlin-reflect's TypeDeserializerKt under the name the code calls: a = EXPERIMENTAL_CONTINUATION_FQ_NAME.
package e7;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class D_2 {
    public static final R6.f_2 a = new R6.f_2(new FqName("kotlin.coroutines.experimental.Continuation"));

    private D_2() {
    }
}
