// kotlin-reflect's resolve.scopes.DescriptorKindExclude under the name the code calls:
// a = NonExtensions (the library's instance, as found in a filter's excludes list).
package b7;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;

public final class d_2 {
    public static final DescriptorKindExclude a = DescriptorKindExclude.NonExtensions.INSTANCE;

    private d_2() {
    }
}
