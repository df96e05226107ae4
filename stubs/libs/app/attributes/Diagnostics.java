// the OpenTelemetry API's missing-context report (ApiUsageLogger) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.attributes;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report() {
        Logger.getLogger("io.opentelemetry.ApiUsageLogger").log(Level.FINEST, "span context was null, using an invalid span");
    }
}
