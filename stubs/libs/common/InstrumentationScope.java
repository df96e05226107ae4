// io.opentelemetry.api.common.Attributes under a name the code calls (misnamed in the code);
// of(attributes) views any Attributes as one (the view is also a context.AttributeSet).
package common;

import io.opentelemetry.api.common.Attributes;

public interface InstrumentationScope extends Attributes {
    static InstrumentationScope of(Attributes attributes) {
        return context.AttributeSet.of(attributes);
    }
}
