package app.elvilio

/**
 * Forwards IGnssService calls to remote. Method 1 takes a GeoCtrl, method 2 a GeoData, and any
 * other id throws.
 */
class GnssServiceStub(
    internal val dispatcher: BinderDispatcher,
    internal val remote: SharedHandle,
) : NativeHandle, GnssService {
    override fun close() {
        this.remote.close()
    }

    override fun descriptor(): String = "com.fennetix.elvilio.gnss.IGnssService"

    override suspend fun onTransact(methodId: Int, args: Array<Any?>): Any? {
        if (methodId != 1) {
            if (methodId != 2) {
                throw IllegalArgumentException("Unknown method")
            }
            (dispatcher as BinderDispatcher).invokeHandle(
                this.remote,
                2,
                arrayOf<Any?>(args[0] as GeoData)
            )
        } else {
            (dispatcher as BinderDispatcher).invokeHandle(
                this.remote,
                1,
                arrayOf<Any?>(args[0] as GeoCtrl)
            )
        }
        return Unit
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    /**
     * Both close() and collection close remote, so a stub closed explicitly closes it again when
     * collected.
     */
    suspend fun onGeoData(data: GeoData) {
        onTransact(2, arrayOf(data))
    }

    protected fun finalize() {
        this.remote.close()
    }
}
