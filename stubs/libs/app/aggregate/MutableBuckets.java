// io.opentelemetry.sdk metrics mutable point (its recorded values) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.aggregate;

import java.util.ArrayList;
import java.util.List;

public final class MutableBuckets implements app.metrics.BucketSource {
    public final List<Object[]> points = new ArrayList<>();

    public void record(long startTime, long time, Object attributes, Object value, List<?> exemplars) {
        points.add(new Object[]{startTime, time, attributes, value, exemplars});
    }

    public void merge(app.metrics.BucketSource other) {
        if (other instanceof MutableBuckets) {
            points.addAll(((MutableBuckets) other).points);
        }
    }
}
