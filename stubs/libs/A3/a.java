// Stand-in for opentelemetry-android's and the OpenTelemetry SDK's supplier lambdas, under the
// name the code calls: kind 0 = the global attributes (none), 1 = the default SpanLimits,
// 2 = the default LogLimits.
package A3;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.sdk.logs.LogLimits;
import io.opentelemetry.sdk.trace.SpanLimits;

import java.util.function.Supplier;

public final class a implements Supplier<Object> {
    public final int kind;

    public a(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return SpanLimits.getDefault();
            case 2:
                return LogLimits.getDefault();
            default:
                return Attributes.empty();
        }
    }
}
