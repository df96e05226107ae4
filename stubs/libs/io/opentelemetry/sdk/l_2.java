// io.opentelemetry.sdk.trace.SdkTracer under the name the code calls (package-private in the SDK):
// a = spanBuilder(name). Like the SDK, which builds its extended span builder when that class is
// present, it builds io.opentelemetry.sdk.RecordingSpanBuilder when that class is on the class path,
// otherwise a k.Plain.
package io.opentelemetry.sdk;

import java.lang.reflect.Constructor;

public class l_2 {
    public final p_2 state;
    public final m5.a scope;
    public final L5.a config;

    public l_2(p_2 state, m5.a scope, L5.a config) {
        this.state = state;
        this.scope = scope;
        this.config = config;
    }

    public m4.h_2 a(String name) {
        try {
            Class<?> extended = Class.forName("io.opentelemetry.sdk.RecordingSpanBuilder");
            Class<?> limitsType = Class.forName("io.opentelemetry.sdk.SpanLimitsValue");
            Object limits = limitsType.getField("DEFAULT").get(null);
            Constructor<?> constructor = extended.getConstructor(String.class, m5.a.class, p_2.class, limitsType);
            return (m4.h_2) constructor.newInstance(name, this.scope, this.state, limits);
        } catch (ReflectiveOperationException | LinkageError notPresent) {
            return new k.Plain(name, this.scope, this.state, null);
        }
    }
}
