// io.opentelemetry.sdk meter shared state under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.state;

public final class MeterState {
}
