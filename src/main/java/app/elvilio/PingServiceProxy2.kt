/*
 * Answers ping requests locally and measures round trips to the service registered as
 * "ping@server". Each timing method looks up that service, calls one of its methods once per
 * iteration inside measureTime and returns the elapsed whole nanoseconds. An iterations value of
 * zero or less gives an empty loop. Incoming transactions go through PingServiceStub.dispatch.
 */
package app.elvilio

import ping.PingServiceStub
import services.ServiceBinder
import services.ServiceBinder2
import kotlin.random.Random
import kotlin.time.measureTime

class PingServiceProxy2 : IPingService {
    val serviceManager: ServiceBinder2

    /**
     * Every timing method casts this to ServiceBinder, so any other ServiceBinder2 fails there.
     */
    constructor(serviceManager: ServiceBinder2) {
        this.serviceManager = serviceManager
    }

    var cachedPayload = ByteArray(0)

    override fun getDescriptor() = "com.fennetix.elvilio.vbinder.IPingService"

    override fun onTransact(code: Int, args: Array<Any?>, context: CallContext): Any? =
        PingServiceStub.dispatch(this, code, args, context)

    override suspend fun getVersion() = Unit

    /**
     * Reuses the last array when the length matches: ping(16) twice returns the same 16 random
     * bytes, and a later ping(8) replaces the cache.
     */
    override suspend fun ping(saltLength: Int): ByteArray {
        val cached = cachedPayload
        if (cached.size == saltLength) return cached
        return ByteArray(saltLength).also {
            Random.nextBytes(it)
            cachedPayload = it
        }
    }

    override suspend fun writeBytes(payload: ByteArray) = Unit

    override suspend fun getStatus(iterations: Int): Long {
        val proxy = (serviceManager as ServiceBinder).getService("ping@server") as IPingService
        val measured = measureTime {
            (0 until iterations).forEach { proxy.getVersion() }
        }
        return measured.inWholeNanoseconds
    }

    override suspend fun setTimeout(iterations: Int, payloadSize: Int): Long {
        val proxy = (serviceManager as ServiceBinder).getService("ping@server") as IPingService
        val measured = measureTime {
            (0 until iterations).forEach { proxy.ping(payloadSize) }
        }
        return measured.inWholeNanoseconds
    }

    override suspend fun echoInt(iterations: Int, payloadSize: Int): Long {
        // Filled once before timing starts, so each iteration sends identical bytes and the random
        // fill is not measured.
        val payload = ByteArray(payloadSize).also {
            Random.nextBytes(it)
        }
        val proxy = (serviceManager as ServiceBinder).getService("ping@server") as IPingService
        val measured = measureTime {
            (0 until iterations).forEach { proxy.writeBytes(payload) }
        }
        return measured.inWholeNanoseconds
    }
}
