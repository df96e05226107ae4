// io.opentelemetry.sdk metrics aggregator (with its registration factory) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.export;

import java.util.Collection;

public interface SubscriptionFactory {
    MetricSubscription newSubscription();

    app.metrics.Accumulation createEmpty();

    app.metrics.Accumulation createSnapshot(app.measure.Measurement timeline);

    void applyLayout(app.measure.Measurement scope, app.metrics.Accumulation layout);

    void mergeInto(app.metrics.Accumulation accumulation, app.metrics.Accumulation other);

    void transferTo(app.metrics.Accumulation source, app.metrics.Accumulation destination);

    app.metrics.Accumulation selectSecond(app.metrics.Accumulation first, app.metrics.Accumulation second);

    app.metrics.MetricSource createRequest(app.resource.SummaryData summaryData, app.scope.DataPointStream dataPointStream,
            app.descriptor.MetricDescriptor descriptor, Collection collection, int index);
}
