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
    private val dispatcher = BinderDispatcher(serviceCode, sessionScope, elviLioDevice, metrics)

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
}
