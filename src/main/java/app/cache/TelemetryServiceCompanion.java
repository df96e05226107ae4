package app.cache;

/**
 * Companion of TelemetryService: only the static createStorage.
 */
public final class TelemetryServiceCompanion {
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
