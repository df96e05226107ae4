// kotlin-reflect's resolve.scopes.DescriptorKindFilter under the name the code calls: holds the
// library's filter; a(kinds) = acceptsKinds, field a = excludes. Statics: k / h / i = the
// CLASSIFIERS / FUNCTIONS / VARIABLES masks; l / n / o / p = the ALL / CLASSIFIERS / FUNCTIONS /
// VARIABLES filters.
package b7;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

public final class i_2 {
    public static final DescriptorKindFilter.Companion Companion = DescriptorKindFilter.Companion;
    public static final int k = DescriptorKindFilter.Companion.getCLASSIFIERS_MASK();
    public static final int h = DescriptorKindFilter.Companion.getFUNCTIONS_MASK();
    public static final int i = DescriptorKindFilter.Companion.getVARIABLES_MASK();
    public static final i_2 l = new i_2(DescriptorKindFilter.ALL);
    public static final i_2 n = new i_2(DescriptorKindFilter.CLASSIFIERS);
    public static final i_2 o = new i_2(DescriptorKindFilter.FUNCTIONS);
    public static final i_2 p = new i_2(DescriptorKindFilter.VARIABLES);

    public final DescriptorKindFilter filter;
    public final List a;

    public i_2(DescriptorKindFilter filter) {
        this.filter = filter;
        this.a = filter.getExcludes();
    }

    public boolean a(int kinds) {
        return this.filter.acceptsKinds(kinds);
    }
}
