// disk-buffering's EventDataImpl (an EventData) under the name the code calls.
package records;

import common.InstrumentationScope;

public final class EventEntry implements EventRecord {
    public final String name;
    public final InstrumentationScope attributes;
    public final long nanos;
    public final int totalAttributeCount;

    public EventEntry(String name, InstrumentationScope attributes, long nanos, int totalAttributeCount) {
        this.name = name;
        this.attributes = attributes;
        this.nanos = nanos;
        this.totalAttributeCount = totalAttributeCount;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public InstrumentationScope getAttributes() {
        return attributes;
    }

    @Override
    public long getNanos() {
        return nanos;
    }

    @Override
    public int getTotalAttributeCount() {
        return totalAttributeCount;
    }
}
