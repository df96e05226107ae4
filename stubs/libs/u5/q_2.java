// io.opentelemetry.sdk.metrics.SdkMeterProviderBuilder under the name the code calls, as the plain
// settings it reads back: a_2 = resource, b = metric readers with their cardinality selectors,
// c = metric producers, d = views, e = clock, f = meter configurator; u5.p_2 builds the provider.
package u5;

import io.opentelemetry.sdk.common.Clock;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public final class q_2 {
    public H5.a a_2 = H5.a.e;
    public IdentityHashMap<Object, Object> b = new IdentityHashMap<>();
    public ArrayList<Object> c = new ArrayList<>();
    public ArrayList<Object> d = new ArrayList<>();
    public D5.a e = D5.a.of(Clock.getDefault());
    public W0.s_2 f = new W0.s_2();
}
