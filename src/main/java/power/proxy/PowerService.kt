package power.proxy

import com.fennetix.elvilio.power.IPowerService

/** IPowerService as its proxy names the two commands (power_first = code 1, power_second = code 2). */
interface PowerService : IPowerService {
    suspend fun power_first()

    suspend fun power_second()

    override suspend fun invokeFirstCommand() = power_first()

    override suspend fun invokeSecondCommand() = power_second()

    /** Releases the remote handle when the proxy is collected. */
    fun finalize()
}
