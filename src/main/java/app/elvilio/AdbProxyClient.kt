package app.elvilio

import java.lang.reflect.InvocationTargetException

/** Proxy for the device's IAdbProxy (com.fennetix.elvilio.adbp.IAdbProxy): code 1 opens an ADB stream and returns its ISocket. */
class AdbProxyClient(
    private val dispatcher: BinderDispatcher,
    private val remote: SharedHandle
) : IAdbProxy, NativeHandle, AdbProxyHolder {
    override fun descriptor(): String = "com.fennetix.elvilio.adbp.IAdbProxy"

    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() = remote.close()

    protected fun finalize() = remote.close()

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> connect()
        else -> throw IllegalArgumentException("Unknown method")
    }

    override suspend fun connect(): ISocket {
        try {
            return dispatcher.invokeHandle(remote, 1, emptyArray()) as ISocket
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** connect under the name the Java frame (ProviderContinuation) re-enters. */
    suspend fun openSocket(): ISocket = connect()
}
