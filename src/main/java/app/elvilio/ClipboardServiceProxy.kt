/*
 * Forwards clipboard service calls to a remote binder object. Each proxy method passes its method
 * code and arguments to the dispatcher along with the remote reference. Reflection invocation
 * errors are unwrapped, so callers see the remote side's own exception. transact maps an incoming
 * code back to the matching method, so codes 1 to 4 must match the codes those methods send. Both
 * close and finalize release the remote reference.
 */
package app.elvilio

import java.lang.reflect.InvocationTargetException

/**
 * Client proxy for the `com.fennetix.elvilio.clipboard.IClipboardService` remote
 * interface. Every call is forwarded through [dispatcher] to [remote] with its
 * method code; an [InvocationTargetException] is unwrapped to its target exception.
 */
class ClipboardServiceProxy(
    private val dispatcher: BinderDispatcher,
    private val remote: BinderRef
) : IClipboardService, RemoteInterface {

    override fun close() = remote.close()

    protected fun finalize() = remote.close()

    override fun getInterfaceDescriptor(): String = "com.fennetix.elvilio.clipboard.IClipboardService"

    override fun nativeHandle(): Long = remote.nativeHandle()

    /**
     * Arguments are cast unchecked: code 2 with ["hi"] calls setText("hi"). A wrong argument type
     * throws ClassCastException, and any code other than 1 to 4 throws IllegalArgumentException.
     */
    override suspend fun transact(code: Int, args: Array<Any?>): Any? {
        return when (code) {
            1 -> setControl(args[0] as IClipboardCtrl)
            2 -> setText(args[0] as String)
            3 -> setEnabled(args[0] as Boolean)
            4 -> getText()
            else -> throw IllegalArgumentException("Unknown method")
        }
    }

    suspend fun setControl(ctrl: IClipboardCtrl?) {
        try {
            dispatcher.invokeHandle(remote, 1, arrayOf(ctrl))
        } catch (e: InvocationTargetException) {
            // Rethrowing the target keeps the remote failure's own type instead of the reflection
            // wrapper.
            throw e.targetException
        }
    }

    suspend fun setText(text: String?) {
        try {
            dispatcher.invokeHandle(remote, 2, arrayOf(text))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    suspend fun setEnabled(enabled: Boolean) {
        try {
            dispatcher.invokeHandle(remote, 3, arrayOf(enabled))
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    suspend fun getText(): String? {
        try {
            // A null reply yields null, and a non-String reply throws ClassCastException.
            return dispatcher.invokeHandle(remote, 4, emptyArray()) as String?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
