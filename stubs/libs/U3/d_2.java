// Stand-in for opentelemetry-android's service manager, under the name the code calls (written
// from its callers): the process-wide services the instrumentations share; e = the application
// state watcher (V3.a), made on first use.
package U3;

import android.app.Application;

public final class d_2 {
    public static final b_2 Companion = new b_2();

    public final Application application;
    public final P5.q_2 e;
    /** The cache storage (U3.a), made on first use. */
    public final P5.q_2 b;

    public d_2(Application application) {
        this.application = application;
        this.e = new P5.q_2((kotlin.jvm.functions.Function0<Object>) () -> new V3.a(application));
        this.b = new P5.q_2((kotlin.jvm.functions.Function0<Object>) () -> new U3.a(application));
    }
}
