// OpenTelemetry SDK's ComponentRegistry lambdas under the name the code calls: kind 0 = apply(version) for a name
// and version, kind 1 = apply(schemaUrl) for a name and schema URL.
package o5;

import java.util.function.Function;

public final class c_2 implements Function<Object, Object> {
    public final TrackingFactory a;
    public final String b;
    public final g4.c_2 c;
    public final int d;

    public c_2(TrackingFactory registry, String name, g4.c_2 attributes, int kind) {
        this.a = registry;
        this.b = name;
        this.c = attributes;
        this.d = kind;
    }

    @Override
    public Object apply(Object key) {
        if (d == 0) {
            return a.applyAndTrack(m5.a.a(b, (String) key, null, c));
        }
        return a.applyAndTrack(m5.a.a(b, null, (String) key, c));
    }
}
