package app.persistlog

import app.elvilio.BinderSerializer
import app.elvilio.ClassRegistry
import app.vbinder.VBinderInterface
import kotlinx.serialization.Serializable

/** The device's VBinder interface "com.fennetix.elvilio.persist_log.ICapturedPersistLogFile". */
@Serializable(with = BinderSerializer::class)
interface CapturedPersistLogFile : VBinderInterface {
    suspend fun readFileBytes(index: Int): ByteArray

    companion object {
        init {
            // Registers the interface and its proxy under their binder descriptors.
            ClassRegistry.register("com.fennetix.elvilio.persist_log.ICapturedPersistLogFile", CapturedPersistLogFile::class)
            ClassRegistry.register("com.fennetix.elvilio.persist_log.ICapturedPersistLogFile\$Proxy", CapturedPersistLogFileProxy::class)
        }
    }
}
