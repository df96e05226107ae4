// A Kotlin lambda (Function0) under the name the code calls; kind 6 = opentelemetry-android
// PeriodicRunnable's lazy periodic-work service: { provider() }.
package B0;

import kotlin.jvm.functions.Function0;

public final class j implements Function0<Object> {
    public final int kind;
    public final Object target;

    public j(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind 6 is the only form the code builds
        return ((Function0<?>) this.target).invoke();
    }
}
