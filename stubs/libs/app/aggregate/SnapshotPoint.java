// io.opentelemetry.sdk metrics point data under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.aggregate;

import java.util.List;

public final class SnapshotPoint implements app.metrics.Accumulation {
    public final long startTime;
    public final long time;
    public final Object attributes;
    public final Object value;
    public final List<?> exemplars;

    public SnapshotPoint(long startTime, long time, Object attributes, Object value, List<?> exemplars) {
        this.startTime = startTime;
        this.time = time;
        this.attributes = attributes;
        this.value = value;
        this.exemplars = exemplars;
    }
}
