package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.Serializable

/**
 * VBinder ping/benchmark service: getVersion (1), writeBytes (2), ping (3), getStatus (4),
 * echoInt (5), setTimeout (6).
 */
@Serializable(with = BinderSerializer::class)
interface IPingService : VBinderInterface {
    suspend fun getVersion()

    suspend fun writeBytes(bytes: ByteArray)

    suspend fun ping(i: Int): ByteArray

    suspend fun getStatus(i: Int): Long

    suspend fun echoInt(i: Int, j: Int): Long

    suspend fun setTimeout(i: Int, timeout: Int): Long

    companion object {
        init {
            ClassRegistry.register("com.fennetix.elvilio.vbinder.IPingService", IPingService::class)
            ClassRegistry.register("com.fennetix.elvilio.vbinder.IPingService\$Proxy", PingServiceProxy::class)
        }
    }
}
