// kotlin-reflect's AnnotationDescriptorImpl(type, valueArguments, source) under the name the code calls.
package u6;

import java.util.Map;

public final class c_2 {
    public final app.types.B_2 a;
    public final Map<?, ?> b;
    public final t6.O_2 c;

    public c_2(app.types.B_2 type, Map<?, ?> valueArguments, t6.O_2 source) {
        this.a = type;
        this.b = valueArguments;
        this.c = source;
    }

    @Override
    public String toString() {
        return "Annotation(" + a + ", " + b + ")";
    }
}
