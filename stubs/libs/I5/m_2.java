// io.opentelemetry.sdk.trace.SdkTracerProvider under the name the code calls: the constructor
// the code uses is not public in the library, so this builds the same provider through
// SdkTracerProvider.builder(); h(name) / c(name) = tracerBuilder(name), whose a() = build().
package I5;

import io.opentelemetry.api.trace.TracerBuilder;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.SdkTracerProviderBuilder;
import io.opentelemetry.sdk.trace.SpanLimits;
import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.List;
import java.util.logging.Logger;

public final class m_2 {
    public static final Logger k = Logger.getLogger(SdkTracerProvider.class.getName());

    public final SdkTracerProvider provider;

    public m_2(m5.c_2 clock, h_2 idGenerator, H5.a resource, A3.a spanLimits, M5.d_2 sampler, List<?> spanProcessors, F5.p_2 scopeConfigurator) {
        SdkTracerProviderBuilder builder = SdkTracerProvider.builder()
            .setClock(clock)
            .setIdGenerator(idGenerator)
            .setResource(resource.resource)
            .setSpanLimits(() -> (SpanLimits) spanLimits.get())
            .setSampler(sampler);
        for (Object processor : spanProcessors) {
            builder.addSpanProcessor((SpanProcessor) processor);
        }
        this.provider = builder.build();
    }

    public Builder h(String instrumentationScopeName) {
        return new Builder(provider.tracerBuilder(instrumentationScopeName));
    }

    public Builder c(String instrumentationScopeName) {
        return new Builder(provider.tracerBuilder(instrumentationScopeName));
    }

    /** io.opentelemetry.api.trace.TracerBuilder: a() = build(). */
    public static final class Builder {
        public final TracerBuilder builder;

        Builder(TracerBuilder builder) {
            this.builder = builder;
        }

        public k4.e_2 a() {
            return k4.e_2.of(builder.build());
        }
    }
}
