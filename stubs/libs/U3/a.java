// Stand-in for opentelemetry-android's CacheStorage under the name the code calls: a = the context
// whose cache directory holds the signal files.
package U3;

import android.content.Context;

public final class a {
    public final Context a;

    public a(Context context) {
        this.a = context;
    }
}
