// kotlin-reflect's FunctionTypeKind under the name the code calls: c = FunctionTypeKind.Function.
package r6;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind;

public final class i_2 {
    public static final FunctionTypeKind c = FunctionTypeKind.Function.INSTANCE;

    private i_2() {
    }
}
