// opentelemetry-android's disk-buffering configuration lookup under the name the code calls:
// a(application) = the storage configuration, rooted in the app's cache directory.
package t3;

import android.app.Application;

import java.io.File;

public final class g_2 {
    private g_2() {
    }

    public static s4.b_2 a(Application application) {
        s4.a builder = s4.b_2.a();
        builder.a = new File(application.getCacheDir(), "opentelemetry/signals");
        return builder.a();
    }
}
