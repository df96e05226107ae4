// Helper of the opentelemetry-android stand-ins: the RUM object's instrumentation list, which
// F5.b_2 kind 7 adds to.
package E3;

import java.util.List;

public interface InstrumentationList {
    List<Object> instrumentations();
}
