// OpenTelemetry exporter's header supplier (Supplier<Map<String, List<String>>>) under the name the
// code calls.
package F3;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public interface e_2 extends Supplier<Map<String, List<String>>> {
}
