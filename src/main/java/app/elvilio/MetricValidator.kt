package app.elvilio

/**
 * Incoming calls on a GeoCtrl (com.fennetix.elvilio.gnss.IGeoCtrl) by method code: 1 setMode,
 * 2 getStatus.
 */
object MetricValidator {
    @JvmStatic
    suspend fun dispatch(target: GeoCtrl, code: Int, args: Array<out Any?>): Any? {
        when (code) {
            1 -> target.setMode(args[0] as Int)
            2 -> return target.getStatus()
            else -> throw IllegalArgumentException("Unknown method")
        }
        return Unit
    }
}
