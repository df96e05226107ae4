// kotlin-reflect's TypeAliasExpander under the name the code calls: b = expand(expansion, attributes, isNullable,
// recursionDepth, withAbbreviatedType).
package app.types;

public final class J_2 {
    public J_2() {
    }

    public B_2 b(L expansion, N_2 attributes, boolean isNullable, int recursionDepth, boolean withAbbreviatedType) {
        throw new UnsupportedOperationException("TypeAliasExpander.expand of kotlin-reflect's internals is not served");
    }
}
