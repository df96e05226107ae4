/*
 * Forwards GeoCtrl calls to a shared remote handle through the dispatcher: setMode sends code 1
 * with the mode, and getStatus sends code 2. Both close and finalization close the handle, and the
 * generic invoke goes to MetricValidator.dispatch.
 */
package app.elvilio

class GeoCtrlProxy(
    val dispatcher: BinderDispatcherBase,
    val remote: SharedHandle
) : GeoCtrl, NativeHandle {

    override fun getDescriptor(): String = "com.fennetix.elvilio.gnss.IGeoCtrl"

    override fun close() {
        remote.close()
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    protected fun finalize() {
        remote.close()
    }

    override suspend operator fun invoke(code: Int, vararg args: Any?): Any? =
        MetricValidator.dispatch(this, code, args)

    override suspend fun setMode(mode: Int) {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 1, mode)
    }

    override suspend fun getStatus() {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 2)
    }
}
