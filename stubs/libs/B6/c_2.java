// kotlin-reflect's incremental.components.NoLookupLocation under the name the code calls (a
// library enum cannot be extended: toReal() gives the library's constant of the same name).
package B6;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public enum c_2 {
    WHEN_GET_ALL_DESCRIPTORS;

    public NoLookupLocation toReal() {
        return NoLookupLocation.valueOf(name());
    }
}
