package app.elvilio

import app.ipc.ServiceDispatch
import java.lang.reflect.InvocationTargetException

/**
 * Proxy for a remote IClipboardCtrl (com.fennetix.elvilio.clipboard.IClipboardCtrl): codes
 * 1 setClipboardText, 2 setEnabled, 3 isEnabled, as ServiceDispatch routes them on the local side.
 */
class ClipboardProxy(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle
) : IClipboardCtrl, NativeHandle {
    override fun getInterfaceDescriptor(): String = "com.fennetix.elvilio.clipboard.IClipboardCtrl"

    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() = remote.close()

    protected fun finalize() = remote.close()

    override fun onTransact(code: Int, args: Array<Any?>, call: CallContext): Any? =
        ServiceDispatch.dispatch(this, code, args, call)

    override suspend fun setClipboardText(text: String) = call(1, text)

    override suspend fun setEnabled(enabled: Boolean) = call(2, enabled)

    override suspend fun isEnabled(enabled: Boolean) = call(3, enabled)

    private suspend fun call(code: Int, arg: Any?) {
        try {
            dispatcher.invokeHandle(remote, code, arrayOf(arg))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
