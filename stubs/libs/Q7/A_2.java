// io.opentelemetry.api.common.AttributesBuilder under the name the code calls (the (3, false)
// form): i = putAll, b = put, h = build.
package Q7;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

public final class A_2 {
    public final AttributesBuilder builder = Attributes.builder();

    public A_2(int kind, boolean unused) {
    }

    public A_2 i(Attributes attributes) {
        builder.putAll(attributes);
        return this;
    }

    @SuppressWarnings("unchecked")
    public A_2 b(j4.f_2 key, Object value) {
        builder.put((AttributeKey<Object>) key.key, value);
        return this;
    }

    public g4.c_2 h() {
        return g4.c_2.of(builder.build());
    }
}
