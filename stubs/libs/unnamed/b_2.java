// opentelemetry-android's periodic-work-service provider (() -> PeriodicWorkService) under the
// name the code calls; the code's export job (app/telemetry/export/ExportJob) takes it.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface b_2 extends Function0<Object> {
}
