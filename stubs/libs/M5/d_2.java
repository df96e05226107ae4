// io.opentelemetry.sdk.trace.samplers.Sampler under the name the code types samplers with;
// of(sampler) views any Sampler as one.
package M5;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.SpanKind;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.trace.data.LinkData;
import io.opentelemetry.sdk.trace.samplers.Sampler;
import io.opentelemetry.sdk.trace.samplers.SamplingResult;

import java.util.List;

public interface d_2 extends Sampler {
    static d_2 of(Sampler sampler) {
        if (sampler instanceof d_2) {
            return (d_2) sampler;
        }
        return new d_2() {
            @Override
            public SamplingResult shouldSample(Context parentContext, String traceId, String name, SpanKind spanKind, Attributes attributes, List<LinkData> parentLinks) {
                return sampler.shouldSample(parentContext, traceId, name, spanKind, attributes, parentLinks);
            }

            @Override
            public String getDescription() {
                return sampler.getDescription();
            }

            @Override
            public String toString() {
                return sampler.toString();
            }
        };
    }
}
