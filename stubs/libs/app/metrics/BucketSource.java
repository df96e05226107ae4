// io.opentelemetry.sdk metrics accumulation with buckets under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.metrics;

public interface BucketSource extends Accumulation {
}
