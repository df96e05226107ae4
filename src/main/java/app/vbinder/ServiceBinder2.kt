package app.vbinder

import app.elvilio.BinderDispatcher
import app.elvilio.BinderSerializer
import app.elvilio.ClassRegistry
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle
import kotlinx.serialization.Serializable

/**
 * Stand-in for the device's VBinder service manager (handle 0, method 2): looks services up by
 * name. Its wire descriptor is not known from the code; the one below is assumed.
 */
@Serializable(with = BinderSerializer::class)
interface ServiceBinder2 : VBinderInterface {
    suspend fun getService(name: String): Any?

    companion object {
        val DESCRIPTOR = "com.fennetix.elvilio.vbinder.IServiceManager"

        init {
            ClassRegistry.register(DESCRIPTOR, ServiceBinder2::class)
            ClassRegistry.register("$DESCRIPTOR\$Proxy", ServiceBinder2Proxy::class)
        }
    }
}

/** Client side of [ServiceBinder2]: code 1 is getService(name). */
class ServiceBinder2Proxy(private val dispatcher: BinderDispatcher, private val remote: SharedHandle) :
    ServiceBinder2, NativeHandle {
    override fun descriptor(): String = ServiceBinder2.DESCRIPTOR

    override suspend fun getService(name: String): Any? = dispatcher.invokeHandle(remote, 1, arrayOf(name))

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = when (code) {
        1 -> getService(args[0] as String)
        else -> throw IllegalArgumentException("Unknown method")
    }

    override fun nativeHandle(): Long = remote.getHandleId()

    override fun close() {
        remote.close()
    }
}
