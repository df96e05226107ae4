// io.opentelemetry.sdk metrics reader registration under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.export;

public class MetricSubscription {
}
