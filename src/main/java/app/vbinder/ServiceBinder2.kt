package app.vbinder

import app.elvilio.BinderDispatcher
import app.elvilio.ClassRegistry
import app.elvilio.NativeHandle
import app.elvilio.SharedHandle
import app.elvilio.ServiceRegistry
import app.elvilio.invokeHandle
import kotlin.jvm.internal.Reflection

/**
 * The device's VBinder service manager (handle 0, method 2 hands it out): looks services up by
 * name ("ping@server", "notificationService", "cameraService", "adbProxy", ...). Its wire
 * descriptor is not known from the code; the one below is assumed.
 */
interface ServiceBinder2 : ServiceRegistry.Mapper {
    suspend fun getService(name: String): Any?

    /** The same lookup under the name NotificationServiceConnector calls. */
    suspend fun getNotificationService(name: String): Any? = getService(name)

    companion object {
        const val DESCRIPTOR = "com.fennetix.elvilio.vbinder.IServiceManager"

        val registered: Boolean = run {
            ClassRegistry.register(DESCRIPTOR, Reflection.getOrCreateKotlinClass(ServiceBinder2::class.java))
            ClassRegistry.register("$DESCRIPTOR\$Proxy", Reflection.getOrCreateKotlinClass(ServiceBinder2Proxy::class.java))
            true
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

    protected fun finalize() {
        remote.close()
    }
}
