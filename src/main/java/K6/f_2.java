// kotlin-reflect's BinaryClassAnnotationAndConstantLoaderImpl under the name the code calls: l = loadAnnotation
// (the argument visitor that app.usb2.UsbMassStorageConnection's kind 1 is), s = createConstant, j (from
// K6.d_2) = isImplicitRepeatableContainer. Resolving an annotation class and finding Kotlin classes needs the
// module and class finder of a concrete loader, so those two stay abstract.
package K6;

import java.util.List;

import app.usb2.UsbMassStorageConnection;

public abstract class f_2 implements d_2 {
    public abstract UsbMassStorageConnection l(R6.d_2 annotationClassId, t6.P_2 source, List result);

    /** A constant annotation argument as a constant value (the value itself). */
    public static W6.g_2 s(f_2 loader, R6.i_2 name, Object value) {
        return new W6.g_2(value);
    }
}
