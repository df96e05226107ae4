/*
 * Implements PowerService on the client side by forwarding each call through a BinderDispatcher to
 * the remote SharedHandle. transact maps codes 1 and 2 to the two methods, which send that same
 * code with no arguments and discard the result. Both close and finalize close the remote handle.
 */
package power.proxy

import app.elvilio.BinderDispatcher
import app.elvilio.Dispatcher
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle
import app.elvilio.invokeHandle
import java.lang.reflect.InvocationTargetException

class PowerServiceProxy(private val dispatcher: Dispatcher, private val remote: SharedHandle) : PowerService, NativeHandle {
    override val interfaceDescriptor: String get() = "com.fennetix.elvilio.power.IPowerService"
    override fun close() = remote.close()
    override fun nativeHandle(): Long = remote.handleId
    @Suppress("removal")
    override fun finalize() { remote.close() }
    /**
     * The args array is ignored, and any code other than 1 or 2 throws IllegalArgumentException.
     */
    override suspend fun transact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> power_first()
        2 -> power_second()
        else -> throw IllegalArgumentException("Unknown method")
    }
    // Forwards the call to the remote side, rethrowing the remote's own exception
    suspend override fun power_first(): Unit = try {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 1, arrayOfNulls<Any?>(0))
        Unit
    } catch (error: InvocationTargetException) { throw error.targetException }
    /**
     * This mirrors power_first but sends code 2.
     */
    suspend override fun power_second(): Unit = try {
        (dispatcher as BinderDispatcher).invokeHandle(remote, 2, arrayOfNulls<Any?>(0))
        Unit
    } catch (error: InvocationTargetException) { throw error.targetException }
}
