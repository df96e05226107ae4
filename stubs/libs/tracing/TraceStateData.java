// io.opentelemetry.api.trace.TraceState under the name the code calls: entries = its key/value
// pairs in order (each a String[]{key, value}).
package tracing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraceStateData {
    public final List<String[]> entries;

    public TraceStateData(List<String[]> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }
}
