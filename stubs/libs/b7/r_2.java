// kotlin-reflect's resolve.scopes.MemberScope under the name the code calls (only its Companion).
package b7;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class r_2 {
    public static final MemberScope.Companion Companion = MemberScope.Companion;

    private r_2() {
    }
}
