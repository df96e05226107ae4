package app.elvilio

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Reflection
import ping.PingServiceStub

/**
 * VBinder ping/benchmark service `com.fennetix.elvilio.vbinder.IPingService`. Codes: 1 getVersion,
 * 2 writeBytes, 3 ping, 4 getStatus, 5 echoInt, 6 setTimeout. The local side is
 * [PingServiceProxy2], the remote side [PingServiceProxy].
 */
interface IPingService : ServiceRegistry.Mapper {
    fun getDescriptor(): String = descriptor()

    override fun descriptor(): String = getDescriptor()

    fun onTransact(code: Int, args: Array<Any?>, context: CallContext): Any? =
        PingServiceStub.dispatch(this, code, args, context)

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> onTransact(code, args, CallContext(c)) }

    suspend fun getVersion()

    suspend fun writeBytes(bytes: ByteArray)

    suspend fun ping(i: Int): ByteArray

    suspend fun getStatus(i: Int): Long

    suspend fun echoInt(i: Int, j: Int): Long

    suspend fun setTimeout(i: Int, timeout: Int): Long

    companion object {
        const val DESCRIPTOR = "com.fennetix.elvilio.vbinder.IPingService"

        val registered: Boolean = run {
            ClassRegistry.register(DESCRIPTOR, Reflection.getOrCreateKotlinClass(IPingService::class.java))
            ClassRegistry.register("$DESCRIPTOR\$Proxy", Reflection.getOrCreateKotlinClass(PingServiceProxy::class.java))
            true
        }
    }
}
