/*
 * Client-side stub for a GNSS service behind a SharedHandle. dispatchCall forwards method 1 with a
 * GeoCtrl argument, or method 2 with a GeoData argument, through the DefaultBinderDispatcher.
 * close and finalize both close the handle.
 */
package app.elvilio

class GnssServiceStub(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle,
) : BaseStub, GnssService {
    override fun close() {
        this.remote.close()
    }

    override val descriptor: String
        get() = "com.fennetix.elvilio.gnss.IGnssService"

    override suspend fun dispatchCall(methodId: Int, args: Array<Any?>): Any? {
        // Any id other than 1 or 2 throws. args[0] must match the type cast for that id, or a
        // ClassCastException follows.
        if (methodId != 1) {
            if (methodId != 2) {
                throw IllegalArgumentException("Unknown method")
            }
            (dispatcher as DefaultBinderDispatcher).callMethod(
                this.remote,
                2,
                arrayOf<Any?>(args[0] as GeoData)
            )
        } else {
            (dispatcher as DefaultBinderDispatcher).callMethod(
                this.remote,
                1,
                arrayOf<Any?>(args[0] as GeoCtrl)
            )
        }
        return Unit
    }

    override fun getNativeHandle(): Long {
        return this.remote.handleId
    }

    /**
     * Also runs when the object is collected, so a stub that was already closed has close called
     * on its handle a second time.
     */
    protected fun finalize() {
        this.remote.close()
    }

    internal val dispatcherRef: BinderDispatcher get() = dispatcher

    internal val remoteRef: SharedHandle get() = remote
}
