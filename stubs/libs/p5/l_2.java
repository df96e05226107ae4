// io.opentelemetry.sdk.logs.SdkLoggerProviderBuilder under the name the code calls, as the plain
// settings it reads back: a_2 = log record processors, b = resource, c = log limits supplier,
// d = clock, e = logger configurator; p5.k builds the provider.
package p5;

import io.opentelemetry.sdk.common.Clock;

import java.util.ArrayList;

public final class l_2 {
    public ArrayList<Object> a_2 = new ArrayList<>();
    public H5.a b = H5.a.e;
    public A3.a c = new A3.a(2);
    public m5.c_2 d = m5.c_2.of(Clock.getDefault());
    public W0.s_2 e = new W0.s_2();
}
