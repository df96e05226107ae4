// kotlin-reflect's load.java.lazy.descriptors.LazyJavaScope under the name the code calls. The
// library's members are protected/internal, so this stand-in declares those the code calls:
// h = computeClassNames, i = computeFunctionNames, o = computePropertyNames, d =
// getContributedClassifier, b = getContributedFunctions, f = getContributedVariables, k =
// computeDescriptors' declared-members step (not identified further).
package G6;

import java.util.Collection;
import java.util.Set;

public abstract class E_2 {
    public abstract Set h(b7.i_2 kindFilter, b7.o_2 nameFilter);

    public abstract Set i(b7.i_2 kindFilter, b7.o_2 nameFilter);

    public abstract Set o(b7.i_2 kindFilter);

    public abstract Object d(R6.i_2 name, B6.c_2 location);

    public abstract Collection b(R6.i_2 name, B6.c_2 location);

    public abstract Collection f(R6.i_2 name, B6.c_2 location);

    public abstract Object k();
}
