// io.opentelemetry.api.trace.SpanBuilder under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.tracing;

import java.util.concurrent.TimeUnit;

public interface SpanConfigBuilder {
    SpanConfigBuilder withConfig(app.context.ExecutionContext config);

    SpanConfigBuilder withTag(String name);

    SpanConfigBuilder withInput(app.attributes.AttributeName input, Object value);

    SpanConfigBuilder withTimeout(long timeout, TimeUnit unit);

    SpanConfigBuilder withDelay(long delay);

    SpanConfigBuilder getSelf();

    TraceSpan createDefaultConfig();
}
