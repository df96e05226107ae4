package app.cache;

/**
 * Companion of TelemetryService: the static createStorage, and the collector setting.
 */
public final class TelemetryServiceCompanion {
    /**
     * The setting that points telemetry at another collector: the system property
     * "elvilio.telemetry.collector" (scheme, host and port, e.g. "http://127.0.0.1:4318"), read
     * when the exporters are built; unset, the code's own URLs stand.
     */
    public static final String COLLECTOR_PROPERTY = "elvilio.telemetry.collector";

    /** url with its scheme, host and port taken from the collector setting, when it is set. */
    public static String endpoint(String url) {
        String collector = System.getProperty(COLLECTOR_PROPERTY);
        return collector == null ? url : collector + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * The disk-buffer storage the log and span export queues share: cacheDir/opentelemetry/signals
     * (the folder app/ui3/OpenTelemetryRumInitializer.createSignalCacheConfig uses).
     */
    public static s4.b_2 createStorage(android.app.Application application) {
        java.io.File signalsDir = new java.io.File(application.getCacheDir(), "opentelemetry/signals");
        signalsDir.mkdirs();
        s4.a builder = s4.b_2.a();
        builder.a = signalsDir;
        return builder.a();
    }
}
