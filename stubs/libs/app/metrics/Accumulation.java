// io.opentelemetry.sdk metrics aggregator handle/accumulation under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.metrics;

public interface Accumulation {
}
