// kotlin-reflect's kotlin.reflect.jvm.internal.impl.name.FqName under the name the code calls:
// holds the library's FqName.
package R6;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class f_2 {
    public final FqName fqName;

    public f_2(FqName fqName) {
        this.fqName = fqName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && ((f_2) other).fqName.equals(fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.toString();
    }

    /** toUnsafe (read by the code as the property a). */
    public kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe getA() {
        return fqName.toUnsafe();
    }
}
