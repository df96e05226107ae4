// Stand-in for opentelemetry-android's background exporter set-up, under the name the code calls
// (written from its callers): off the main thread it makes the span and log exporters through the
// builder's exporter customizers (Y2.d_2 i and k), hands them to the buffering exporters that the
// batch processors already use, and records the step.
package v3;

import io.opentelemetry.sdk.logs.export.LogRecordExporter;
import io.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.Collections;
import java.util.function.Function;

public final class b_2 implements Runnable {
    public final Y2.d_2 builder;
    public final U3.d_2 services;
    public final S3.c_2 events;
    public final B3.l_2 spans;
    public final B3.d_2 logs;
    public final B3.h_2 metrics;

    public b_2(Y2.d_2 builder, U3.d_2 services, S3.c_2 events, B3.l_2 spans, B3.d_2 logs, B3.h_2 metrics) {
        this.builder = builder;
        this.services = services;
        this.events = events;
        this.spans = spans;
        this.logs = logs;
        this.metrics = metrics;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // With no customizer the signals are dropped: nothing else names an exporter.
        SpanExporter spanExporter = SpanExporter.composite(Collections.emptyList());
        LogRecordExporter logExporter = LogRecordExporter.composite(Collections.emptyList());
        if (builder.i instanceof Function) {
            spanExporter = (SpanExporter) ((Function<Object, Object>) builder.i).apply(spanExporter);
        }
        if (builder.k instanceof Function) {
            logExporter = (LogRecordExporter) ((Function<Object, Object>) builder.k).apply(logExporter);
        }
        spans.setDelegate(spanExporter);
        logs.setDelegate(logExporter);
        metrics.setDelegate(null);
        events.d();
    }
}
