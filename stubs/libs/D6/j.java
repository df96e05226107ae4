// kotlin-reflect lambdas under the name the code calls; kind 10 = EnumEntryClassDescriptors'
// enumMemberNames (computeEnumMemberNames: the function and property names of the enum class and
// its supertypes). LIMIT: that walks kotlin-reflect's internal member scopes, which the stand-in
// types cannot carry, so it throws UnsupportedOperationException naming the real function.
package D6;

import kotlin.jvm.functions.Function0;

public final class j implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public j(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            throw new UnsupportedOperationException("EnumEntryClassDescriptors.computeEnumMemberNames");
        }
        throw new UnsupportedOperationException("D6.j kind " + kind);
    }
}
