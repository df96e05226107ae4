// io.opentelemetry.api.OpenTelemetry under the name the code calls: holds the instance;
// resolve() hands it on.
package continuation;

import io.opentelemetry.api.OpenTelemetry;

public class SecondCallContinuation {
    public final OpenTelemetry openTelemetry;

    public SecondCallContinuation(OpenTelemetry openTelemetry) {
        this.openTelemetry = openTelemetry;
    }

    public Object resolve() {
        return this.openTelemetry;
    }
}
