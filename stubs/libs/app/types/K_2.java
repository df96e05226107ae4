// kotlin-reflect's TypeAliasExpansion.Companion under the name the code calls: a = create(parent, descriptor, arguments).
package app.types;

import java.util.List;

public final class K_2 {
    private K_2() {
    }

    public static L a(L parent, t6.S_2 typeAliasDescriptor, List<?> arguments) {
        return new L(parent, typeAliasDescriptor, arguments);
    }
}
