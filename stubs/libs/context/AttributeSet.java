// io.opentelemetry.api.common.Attributes under another name the code calls; of(attributes) views
// any Attributes as one.
package context;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.AttributesBuilder;

import java.util.Map;
import java.util.function.BiConsumer;

public interface AttributeSet extends scope.InstrumentationScope {
    static AttributeSet of(Attributes attributes) {
        if (attributes instanceof AttributeSet) {
            return (AttributeSet) attributes;
        }
        return new AttributeSet() {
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
            public boolean equals(Object other) {
                return other instanceof Attributes && asMap().equals(((Attributes) other).asMap());
            }

            @Override
            public int hashCode() {
                return attributes.asMap().hashCode();
            }

            @Override
            public String toString() {
                return attributes.toString();
            }
        };
    }
}
