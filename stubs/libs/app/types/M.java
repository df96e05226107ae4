// kotlin-reflect's TypeAttributes.Companion under the name the code calls: a = create(attributes).
package app.types;

import java.util.List;

public final class M {
    private M() {
    }

    public static N_2 a(List<?> attributes) {
        return attributes.isEmpty() ? N_2.i : new N_2(attributes);
    }
}
