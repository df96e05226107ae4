// io.opentelemetry.sdk.trace.internal.TracerConfig under the name the code calls; the library class
// is not public API, so this holds its one setting (enabled).
package L5;

public final class a {
    public final boolean enabled;

    public a(boolean enabled) {
        this.enabled = enabled;
    }

    public static a defaultConfig() {
        return new a(true);
    }
}
