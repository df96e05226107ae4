// kotlin-reflect's DeserializationContext under the name the code calls: a = nameResolver, b =
// containingDeclaration, c = components, d = typeTable.
package Y2;

public final class a {
    public final O6.g_2 a;
    public final t6.k b;
    public final e7.k c;
    public final O6.h_2 d;

    public a(e7.k components, O6.g_2 nameResolver, t6.k containingDeclaration, O6.h_2 typeTable) {
        this.a = nameResolver;
        this.b = containingDeclaration;
        this.c = components;
        this.d = typeTable;
    }
}
