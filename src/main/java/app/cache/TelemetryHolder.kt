package app.cache

/** The process's telemetry singleton ([TelemetryService.current]), or null before ClientApplication.onCreate made it. */
object TelemetryHolder {
    @JvmStatic
    fun get(): TelemetryService? = TelemetryService.instance.get()
}
