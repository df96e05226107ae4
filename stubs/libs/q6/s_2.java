// kotlin-reflect's StandardNames under the name the code calls: g = CONTINUATION_INTERFACE_FQ_NAME.
package q6;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

public final class s_2 {
    public static final R6.f_2 g = new R6.f_2(StandardNames.CONTINUATION_INTERFACE_FQ_NAME);

    private s_2() {
    }
}
