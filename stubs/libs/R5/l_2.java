// kotlin.collections.builders.SetBuilder under the name the code calls; h is the built set.
package R5;

import java.util.LinkedHashSet;
import java.util.Set;

public final class l_2 extends LinkedHashSet<Object> {
    public final Set<Object> h = this;
}
