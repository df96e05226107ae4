// Stand-in for opentelemetry-android's DiskBufferingConfiguration companion, under the name the
// code calls: a(companion, mask) = create with Kotlin's default-argument mask; a clear bit 0
// means "enabled" was passed (as true), a set bit keeps the default (off). The cache size is the
// 10 MiB that app/ui3/OpenTelemetryRumInitializer logs as requested.
package C3;

public final class a {
    public static b_2 a(a companion, int mask) {
        boolean enabled = (mask & 1) == 0;
        return new b_2(enabled, 10 * 1024 * 1024);
    }
}
