// kotlin-reflect's TypeAttributes under the name the code calls: i = TypeAttributes.Empty.
package app.types;

import java.util.Collections;
import java.util.List;

public final class N_2 {
    public static final N_2 i = new N_2(Collections.emptyList());

    public final List<?> a;

    public N_2(List<?> attributes) {
        this.a = attributes;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
