package app.elvilio

import app.vbinder.ServiceBinder2

/** What AdbProxy takes to reach the device's services: the service manager, once connected. */
interface SuspendFetcher {
    suspend fun getServiceManager(): ServiceBinder2
}

/** The session's service-manager holder as AdbProxy takes it. */
fun ServiceManagerHolder.asSuspendFetcher(): SuspendFetcher = object : SuspendFetcher {
    override suspend fun getServiceManager(): ServiceBinder2 = this@asSuspendFetcher.getServiceManager()
}
