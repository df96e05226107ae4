package app.elvilio

/**
 * Local side of com.fennetix.elvilio.gnss.IGeoCtrl under the name GnssService2 implements. The
 * codes are those GeoCtrlProxy sends: 1 starts position updates at the given interval, 2 stops
 * them.
 */
interface BinderService : ServiceRegistry.Mapper {
    fun interfaceDescriptor(): String

    override fun descriptor(): String = interfaceDescriptor()

    suspend fun startGnss(intervalMillis: Int)

    suspend fun stopGnss()

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? {
        when (code) {
            1 -> startGnss(args[0] as Int)
            2 -> stopGnss()
            else -> throw IllegalArgumentException("Unknown method")
        }
        return Unit
    }
}
