package app.persistlog

import app.elvilio.BinderSerializer
import app.elvilio.ClassRegistry
import app.vbinder.VBinderInterface
import kotlinx.serialization.Serializable

/** The device's VBinder interface "com.fennetix.elvilio.persist_log.ICapturedPersistLog". */
@Serializable(with = BinderSerializer::class)
interface CapturedPersistLog : VBinderInterface {

    companion object {
        init {
            // Registers the interface and its proxy under their binder descriptors.
            ClassRegistry.register("com.fennetix.elvilio.persist_log.ICapturedPersistLog", CapturedPersistLog::class)
            ClassRegistry.register("com.fennetix.elvilio.persist_log.ICapturedPersistLog\$Proxy", CapturedPersistLogProxy::class)
        }
    }
}
