// kotlin-reflect's TypeConstructor under the name the code calls: t = getDeclarationDescriptor,
// r = getParameters, p = getBuiltIns.
package app.types;

import java.util.List;

public interface S_2 {
    t6.h_2 t();

    List<?> r();

    q6.j p();
}
