// kotlin-reflect's SuspendFunctionTypeUtilKt under the name the code calls: a = KOTLIN_SUSPEND_BUILT_IN_FUNCTION_FQ_NAME.
package e7;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.SuspendFunctionTypeUtilKt;

public final class z_2 {
    public static final R6.f_2 a = new R6.f_2(SuspendFunctionTypeUtilKt.KOTLIN_SUSPEND_BUILT_IN_FUNCTION_FQ_NAME);

    private z_2() {
    }
}
