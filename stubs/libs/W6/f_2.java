// kotlin-reflect's kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue under the
// name the code calls: holds the library's value.
package W6;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public final class f_2 {
    public final ClassLiteralValue value;
    /** getClassId */
    public final R6.d_2 a;

    public f_2(ClassLiteralValue value) {
        this.value = value;
        this.a = new R6.d_2(value.getClassId());
    }

    @Override
    public String toString() {
        return value.toString();
    }

    /** ClassLiteralValue(classId, arrayNestedness) */
    public f_2(R6.d_2 classId, int arrayNestedness) {
        this(new ClassLiteralValue(classId.classId, arrayNestedness));
    }
}
