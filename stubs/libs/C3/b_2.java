// Stand-in for opentelemetry-android's DiskBufferingConfiguration, under the name the code calls
// (written from its callers): whether disk buffering is on, and the cache size for all signals.
package C3;

public final class b_2 {
    public static final a Companion = new a();

    public final boolean enabled;
    public final int maxCacheSize;
    /**
     * b = max file age for writing, c = min file age for reading, d = max file age for reading
     * (ms), at opentelemetry-android's defaults (30 s, 33 s, 18 h).
     */
    public final long b = 30_000L;
    public final long c = 33_000L;
    public final long d = 18L * 60 * 60 * 1000;

    public b_2(boolean enabled, int maxCacheSize) {
        this.enabled = enabled;
        this.maxCacheSize = maxCacheSize;
    }
}
