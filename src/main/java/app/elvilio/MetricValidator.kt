package app.elvilio

/** Routes an incoming IGeoCtrl transaction code to the matching method of target. */
object MetricValidator {
    suspend fun dispatch(target: GeoCtrl, code: Int, args: Array<out Any?>): Any? = when (code) {
        1 -> target.startGnss(args[0] as Int)
        2 -> target.stopGnss()
        else -> throw IllegalArgumentException("Unknown method")
    }
}
