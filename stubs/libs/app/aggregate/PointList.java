// io.opentelemetry.sdk metrics data (its points) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.aggregate;

import java.util.Collection;

public final class PointList {
    public final Collection<?> points;

    public PointList(Collection<?> points) {
        this.points = points;
    }
}
