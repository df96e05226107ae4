// io.opentelemetry.api.common.Attributes under the name the code types attribute sets with;
// of(attributes) views any Attributes as one.
package g4;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

import java.util.Map;
import java.util.function.BiConsumer;

public interface c_2 extends Attributes {
    static c_2 of(Attributes attributes) {
        if (attributes instanceof c_2) {
            return (c_2) attributes;
        }
        return new c_2() {
            @Override
            public <T> T get(AttributeKey<T> key) {
                return attributes.get(key);
            }

            @Override
            public void forEach(BiConsumer<? super AttributeKey<?>, ? super Object> consumer) {
                attributes.forEach(consumer);
            }

            @Override
            public int size() {
                return attributes.size();
            }

            @Override
            public boolean isEmpty() {
                return attributes.isEmpty();
            }

            @Override
            public Map<AttributeKey<?>, Object> asMap() {
                return attributes.asMap();
            }

            @Override
            public AttributesBuilder toBuilder() {
                return attributes.toBuilder();
            }

            @Override
            public String toString() {
                return attributes.toString();
            }
        };
    }
}
