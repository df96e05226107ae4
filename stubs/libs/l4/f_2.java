// io.opentelemetry.api.metrics.MeterProvider's statics under the name the code calls: h = noop().
package l4;

import io.opentelemetry.api.metrics.MeterProvider;

public final class f_2 {
    public static final m_2 h = m_2.of(MeterProvider.noop());

    private f_2() {
    }
}
