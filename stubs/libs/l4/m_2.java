// io.opentelemetry.api.metrics.MeterProvider under the name the code types meter providers with;
// of(provider) views any MeterProvider as one.
package l4;

import io.opentelemetry.api.metrics.MeterBuilder;
import io.opentelemetry.api.metrics.MeterProvider;

public interface m_2 extends MeterProvider {
    static m_2 of(MeterProvider provider) {
        if (provider instanceof m_2) {
            return (m_2) provider;
        }
        return new m_2() {
            @Override
            public MeterBuilder meterBuilder(String instrumentationScopeName) {
                return provider.meterBuilder(instrumentationScopeName);
            }
        };
    }
}
