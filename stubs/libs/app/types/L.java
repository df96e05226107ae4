// kotlin-reflect's TypeAliasExpansion(parent, descriptor, arguments) under the name the code calls.
package app.types;

import java.util.List;

public final class L {
    public final L a;
    public final t6.S_2 b;
    public final List<?> c;

    public L(L parent, t6.S_2 descriptor, List<?> arguments) {
        this.a = parent;
        this.b = descriptor;
        this.c = arguments;
    }
}
