// TypeDeserializer's outer-class lambda (ClassId::getOuterClassId) under the name the code calls: o = the instance.
package e7;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class C_2 implements Function1<Object, Object> {
    public static final C_2 o = new C_2();

    private C_2() {
    }

    @Override
    public Object invoke(Object classId) {
        ClassId outer = ((R6.d_2) classId).classId.getOuterClassId();
        return outer == null ? null : new R6.d_2(outer);
    }
}
