// io.opentelemetry.sdk metrics reader registration for a meter state under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.export;

public final class ReaderSubscription extends MetricSubscription {
    public final app.state.MeterState state;
    public final int kind;

    public ReaderSubscription(app.state.MeterState state, int kind) {
        this.state = state;
        this.kind = kind;
    }
}
