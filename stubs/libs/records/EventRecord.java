// io.opentelemetry.sdk.trace.data.EventData under the name the code calls.
package records;

import common.InstrumentationScope;

public interface EventRecord {
    String getName();

    InstrumentationScope getAttributes();

    long getNanos();

    int getTotalAttributeCount();
}
