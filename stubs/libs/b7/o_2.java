// kotlin-reflect's MemberScope.ALL_NAME_FILTER (a Function1<Name, Boolean>) under the name the code
// calls: i = the filter, n = invoke (with R6.i_2 names handed on as the library's Name).
package b7;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class o_2 {
    public static final o_2 i = new o_2(MemberScope.Companion.getALL_NAME_FILTER());

    public final Function1<Name, Boolean> filter;

    public o_2(Function1<Name, Boolean> filter) {
        this.filter = filter;
    }

    public Boolean n(Object name) {
        Name real = name instanceof R6.i_2 ? ((R6.i_2) name).name : (Name) name;
        return this.filter.invoke(real);
    }
}
