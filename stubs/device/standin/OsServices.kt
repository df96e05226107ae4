// Stand-in of the device OS's VBinder services, as OsBinderLink serves them to the app: handle 0
// (method 1 destroys a handle, method 2 hands out the service manager), the service manager (code 1
// looks a service up by name) and the services the app names: "power" (IPowerService, codes 1 and
// 2) and "ping@server" (IPingService: 1 getVersion, 2 writeBytes, 3 ping(n) = n bytes). Every
// answer is computed from the call; what the device did is recorded for the tests.
package standin

import app.elvilio.NativeHandle
import app.elvilio.ServiceRegistry
import app.vbinder.ServiceBinder2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class OsServices {
    /** A device object as it goes to the app: its descriptor and its (non-negative) handle. */
    class DeviceBinder(private val descriptor: String, private val handle: Long) : ServiceRegistry.Mapper, NativeHandle {
        override fun descriptor(): String = descriptor

        override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = throw UnsupportedOperationException()

        override fun nativeHandle(): Long = handle

        override fun close() = Unit
    }

    private class Service(val binder: DeviceBinder, val call: (Int, Array<Any?>) -> Any?)

    private val handles = ConcurrentHashMap<Long, Service>()
    private val byName = ConcurrentHashMap<String, Service>()

    /** Handles the app destroyed (handle 0, method 1). */
    @JvmField
    val destroyed = CopyOnWriteArrayList<Long>()

    /** Codes the power service was called with. */
    @JvmField
    val powerCodes = CopyOnWriteArrayList<Int>()

    /** Sizes of the byte arrays written to the ping service. */
    @JvmField
    val written = CopyOnWriteArrayList<Int>()

    private val serviceManager = add(null, 1, ServiceBinder2.DESCRIPTOR) { code, args ->
        if (code != 1) throw IllegalArgumentException("Unknown method")
        val name = args[0] as String
        (byName[name] ?: throw IllegalArgumentException("No service $name")).binder
    }

    init {
        add("power", 2, "com.fennetix.elvilio.power.IPowerService") { code, _ ->
            if (code != 1 && code != 2) throw IllegalArgumentException("Unknown method")
            powerCodes.add(code)
            Unit
        }
        add("ping@server", 3, "com.fennetix.elvilio.vbinder.IPingService") { code, args ->
            when (code) {
                1 -> Unit
                2 -> written.add((args[0] as ByteArray).size).let { Unit }
                3 -> ByteArray(args[0] as Int) { it.toByte() }
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
    }

    /** Adds a service under [name] (null: reachable by handle only) answering by [call]. */
    fun add(name: String?, handle: Long, descriptor: String, call: (Int, Array<Any?>) -> Any?): DeviceBinder {
        val service = Service(DeviceBinder(descriptor, handle), call)
        handles[handle] = service
        if (name != null) byName[name] = service
        return service.binder
    }

    /** One call of the app on the device's object [handle]. */
    fun transact(handle: Long, method: Int, params: Array<Any?>): Any? {
        if (handle == 0L) {
            return when (method) {
                1 -> destroyed.add(params[0] as Long).let { Unit }
                2 -> serviceManager
                else -> throw IllegalArgumentException("Unknown method")
            }
        }
        val service = handles[handle] ?: throw IllegalArgumentException("Invalid handle")
        return service.call(method, params)
    }
}
