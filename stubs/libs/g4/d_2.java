// io.opentelemetry.api.common.AttributesBuilder under the name an attributes extractor's start
// step receives it by (b = put).
package g4;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.AttributesBuilder;

public final class d_2 {
    public final AttributesBuilder builder;

    public d_2(AttributesBuilder builder) {
        this.builder = builder;
    }

    public <T> void b(AttributeKey<T> key, T value) {
        builder.put(key, value);
    }
}
