package com.fennetix.elvilio.power

import app.elvilio.BinderSerializer
import app.elvilio.ClassRegistry
import app.vbinder.VBinderInterface
import kotlinx.serialization.Serializable
import power.proxy.PowerServiceProxy

/** The device's power service (VBinder "com.fennetix.elvilio.power.IPowerService"), codes 1 and 2. */
@Serializable(with = BinderSerializer::class)
interface IPowerService : VBinderInterface {
    suspend fun power_first()

    suspend fun power_second()

    companion object {
        init {
            // Registers the interface and its proxy under their binder descriptors.
            ClassRegistry.register("com.fennetix.elvilio.power.IPowerService", IPowerService::class)
            ClassRegistry.register("com.fennetix.elvilio.power.IPowerService\$Proxy", PowerServiceProxy::class)
        }
    }
}
