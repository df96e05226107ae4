// kotlin-reflect's NotFoundClasses lambdas under the name the code calls: kind 0 = packageFragments
// (fqName -> EmptyPackageFragmentDescriptor), kind 1 = classes (ClassRequest -> MockClassDescriptor).
// LIMIT: both build kotlin-reflect's internal descriptors, which the stand-in types cannot carry, so
// they throw UnsupportedOperationException naming the real function.
package t6;

import kotlin.jvm.functions.Function1;

public final class B_2 implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;

    public B_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        if (kind == 0) {
            throw new UnsupportedOperationException("NotFoundClasses.packageFragments: EmptyPackageFragmentDescriptor(" + key + ")");
        }
        throw new UnsupportedOperationException("NotFoundClasses.classes: MockClassDescriptor(" + key + ")");
    }
}
