package app.elvilio

class GeoCtrlProxy(
    val dispatcher: BinderDispatcher,
    val remote: SharedHandle
) : GeoCtrl, NativeHandle {

    override fun descriptor(): String = "com.fennetix.elvilio.gnss.IGeoCtrl"

    override fun close() {
        remote.close()
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    /**
     * Closes the remote handle even if close() was never called. After an explicit close() it
     * closes the handle a second time.
     */
    protected fun finalize() {
        remote.close()
    }

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        MetricValidator.dispatch(this, code, args)

    override suspend fun startGnss(mode: Int) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 1, arrayOf(mode))
    }

    override suspend fun stopGnss() {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 2, emptyArray())
    }
}
