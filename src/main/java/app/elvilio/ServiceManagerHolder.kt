package app.elvilio

import app.device.UsbChannel
import app.vbinder.ServiceBinder2

class ServiceManagerHolder(
    serviceCode: Int,
    sessionScope: C7.c_2,
    elviLioDevice: UsbChannel,
    metrics: StreamStats
) {
    private lateinit var serviceManager: ServiceBinder2
    @JvmField val dispatcher = BinderDispatcher(serviceCode, sessionScope, elviLioDevice, metrics)

    companion object {
        const val VERSION = 0
    }

    suspend fun getServiceManager(): ServiceBinder2 {
        // Cached only after a successful call. If invokeHandle throws, the field stays
        // uninitialized and the next call retries.
        if (::serviceManager.isInitialized) return serviceManager
        // Handle 0 with a no-op release, invoked with code 2 and no arguments.
        val remote = RemoteBinder(SharedHandle(0L) { })
        serviceManager = dispatcher.invokeHandle(remote, 2, arrayOf<Any?>()) as ServiceBinder2
        return serviceManager
    }

    /** The device's service manager, under the name the notification and GNSS services use. */
    suspend fun getService(): ServiceBinder2 = getServiceManager()

    /** The device's service manager, under the name ServiceSuspendState re-enters. */
    suspend fun obtainService(): ServiceBinder2 = getServiceManager()
}
