// OpenTelemetry SDK's ComponentRegistry lambda (kind 1: name + version + schema URL) under the name the code calls:
// apply(schemaUrl) builds the scope and hands it to the registry's factory.
package F3;

import java.util.function.Function;

public final class j implements Function<Object, Object> {
    public final o5.TrackingFactory a;
    public final String b;
    public final String c;
    public final g4.c_2 d;
    public final int e;

    public j(o5.TrackingFactory registry, String name, String version, g4.c_2 attributes, int kind) {
        this.a = registry;
        this.b = name;
        this.c = version;
        this.d = attributes;
        this.e = kind;
    }

    @Override
    public Object apply(Object schemaUrl) {
        return a.applyAndTrack(m5.a.a(b, c, (String) schemaUrl, d));
    }
}
