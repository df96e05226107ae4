// io.opentelemetry.sdk.trace.SdkTracerProviderBuilder under the name the code calls, as the plain
// settings it reads back: a_2 = span processors, b = clock, c = id generator, d = resource,
// e = span limits supplier, f = sampler, g = tracer configurator; I5.m_2 builds the provider.
package I5;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.trace.IdGenerator;
import io.opentelemetry.sdk.trace.samplers.Sampler;

import java.util.ArrayList;

public final class n_2 {
    public ArrayList<Object> a_2 = new ArrayList<>();
    public m5.c_2 b = m5.c_2.of(Clock.getDefault());
    public h_2 c = h_2.of(IdGenerator.random());
    public H5.a d = H5.a.e;
    public A3.a e = new A3.a(1);
    public M5.d_2 f = M5.d_2.of(Sampler.parentBased(Sampler.alwaysOn()));
    public W0.s_2 g = new W0.s_2();
}
