// io.opentelemetry.api.common.AttributesBuilder under the name an attributes extractor's end step
// receives it by (b = put).
package a5;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.AttributesBuilder;

public final class r_2 {
    public final AttributesBuilder builder;

    public r_2(AttributesBuilder builder) {
        this.builder = builder;
    }

    public <T> void b(AttributeKey<T> key, T value) {
        builder.put(key, value);
    }
}
