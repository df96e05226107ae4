// Stand-in for opentelemetry-android disk buffering's FromDiskExporter under the name the code
// calls: g(timeout, unit) = exportStoredBatch (true when a stored batch was exported).
package t4;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class b_2 {
    public abstract boolean g(long timeout, TimeUnit unit) throws IOException;
}
