package app.elvilio

import java.lang.reflect.InvocationTargetException

/** Proxy for a remote IClipboardCtrl: codes 1 setClipboardText, 2 setEnabled, 3 isEnabled. */
class ClipboardProxy(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle
) : IClipboardCtrl, NativeHandle {
    override fun descriptor(): String = "com.fennetix.elvilio.clipboard.IClipboardCtrl"

    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() = remote.close()

    protected fun finalize() = remote.close()

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        app.ipc.ServiceDispatch.dispatch(this, code, args)

    override suspend fun setClipboardText(text: String) {
        call(1, text)
    }

    override suspend fun setEnabled(enabled: Boolean) {
        call(2, enabled)
    }

    override suspend fun isEnabled(enabled: Boolean) {
        call(3, enabled)
    }

    private suspend fun call(code: Int, arg: Any?) {
        try {
            dispatcher.invokeHandle(remote, code, arrayOf(arg))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
