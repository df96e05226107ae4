package app.elvilio

import app.connection.UsbConnection
import app.vbinder.ServiceBinder2
import kotlinx.coroutines.CoroutineScope

class ServiceManagerHolder(
    serviceCode: Int,
    sessionScope: CoroutineScope,
    elviLioDevice: UsbConnection,
    metrics: StreamStats
) {
    private lateinit var serviceManager: ServiceBinder2
    @JvmField
    val dispatcher = BinderDispatcher(serviceCode, sessionScope, elviLioDevice, metrics)

    companion object {
        const val VERSION = 0
    }

    suspend fun getServiceManager(): ServiceBinder2 {
        // Cached only after a successful call. If invokeHandle throws, the field stays
        // uninitialized and the next call retries.
        if (::serviceManager.isInitialized) return serviceManager
        // Handle 0 with a no-op release, invoked with code 2 and no arguments.
        val remote = SharedHandle(CallbackSlot(0L) { })
        // Registers the service manager's proxy class before the reply is decoded.
        ServiceBinder2.DESCRIPTOR
        serviceManager = dispatcher.invokeHandle(remote, 2, arrayOf<Any?>()) as ServiceBinder2
        return serviceManager
    }
}
