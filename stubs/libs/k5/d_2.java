// io.opentelemetry.sdk.OpenTelemetrySdk under the name the code calls: the constructor the code
// uses is not public in the library, so this builds the same SDK through
// OpenTelemetrySdk.builder() and hands the OpenTelemetry calls on to it; h() and k = the tracer
// provider holder (k5.c_2).
package k5;

import io.opentelemetry.api.OpenTelemetry;
import io.opentelemetry.api.logs.LoggerProvider;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.api.trace.TracerProvider;
import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.sdk.OpenTelemetrySdk;

import java.util.logging.Logger;

public final class d_2 implements OpenTelemetry {
    public static final Logger m = Logger.getLogger(OpenTelemetrySdk.class.getName());

    public final OpenTelemetrySdk sdk;
    public final c_2 k;

    public d_2(I5.m_2 tracerProvider, u5.p_2 meterProvider, p5.k loggerProvider, r4.a propagators) {
        this.sdk = OpenTelemetrySdk.builder()
            .setTracerProvider(tracerProvider.provider)
            .setMeterProvider(meterProvider.provider)
            .setLoggerProvider(loggerProvider.provider)
            .setPropagators(propagators)
            .build();
        this.k = new c_2(tracerProvider);
    }

    public c_2 h() {
        return k;
    }

    @Override
    public TracerProvider getTracerProvider() {
        return sdk.getTracerProvider();
    }

    @Override
    public MeterProvider getMeterProvider() {
        return sdk.getMeterProvider();
    }

    @Override
    public LoggerProvider getLogsBridge() {
        return sdk.getLogsBridge();
    }

    @Override
    public ContextPropagators getPropagators() {
        return sdk.getPropagators();
    }
}
