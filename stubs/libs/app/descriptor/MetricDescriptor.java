// io.opentelemetry.sdk metrics descriptor under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.descriptor;

public final class MetricDescriptor {
    public String name;
    public String description;
    public Source source;

    /** The instrument the metric comes from. */
    public static final class Source {
        public String unit;
    }
}
