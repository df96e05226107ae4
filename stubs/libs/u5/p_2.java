// io.opentelemetry.sdk.metrics.SdkMeterProvider under the name the code calls: the constructor the
// code uses is not public in the library, so this builds the same provider through
// SdkMeterProvider.builder() (views are not carried over: the builder the code fills gets none).
package u5;

import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.sdk.metrics.SdkMeterProvider;
import io.opentelemetry.sdk.metrics.SdkMeterProviderBuilder;
import io.opentelemetry.sdk.metrics.export.CardinalityLimitSelector;
import io.opentelemetry.sdk.metrics.export.MetricProducer;
import io.opentelemetry.sdk.metrics.export.MetricReader;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class p_2 implements MeterProvider {
    public static final Logger o = Logger.getLogger(SdkMeterProvider.class.getName());

    public final SdkMeterProvider provider;

    public p_2(List<?> views, Map<?, ?> readers, List<?> producers, H5.a resource, D5.a clock, F5.p_2 scopeConfigurator) {
        SdkMeterProviderBuilder builder = SdkMeterProvider.builder()
            .setResource(resource.resource)
            .setClock(clock);
        for (Map.Entry<?, ?> entry : readers.entrySet()) {
            if (entry.getValue() instanceof CardinalityLimitSelector) {
                builder.registerMetricReader((MetricReader) entry.getKey(), (CardinalityLimitSelector) entry.getValue());
            } else {
                builder.registerMetricReader((MetricReader) entry.getKey());
            }
        }
        for (Object producer : producers) {
            builder.registerMetricProducer((MetricProducer) producer);
        }
        this.provider = builder.build();
    }

    @Override
    public MeterBuilder meterBuilder(String instrumentationScopeName) {
        return provider.meterBuilder(instrumentationScopeName);
    }
}
