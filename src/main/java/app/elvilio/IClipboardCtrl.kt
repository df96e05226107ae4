package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FirstCallContinuation::class)
interface IClipboardCtrl : VBinderInterface {
    suspend fun setClipboardText(text: String)

    suspend fun setEnabled(enabled: Boolean)

    suspend fun isEnabled(enabled: Boolean)

    companion object {
        /**
         * Initializing the companion runs the registration once, on the first access that triggers
         * its initialization.
         */
        init {
            // Reading the map makes sure the registry is initialized first.
            val concurrentHashMap = ClassRegistry.typeMap
            // Maps the remote names of the interface and its $Proxy to IClipboardCtrl and
            // ClipboardProxy. Lookups must use these exact strings.
            ClassRegistry.register("com.fennetix.elvilio.clipboard.IClipboardCtrl", IClipboardCtrl::class)
            ClassRegistry.register("com.fennetix.elvilio.clipboard.IClipboardCtrl\$Proxy", ClipboardProxy::class)
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<IClipboardCtrl> = ListSerializerProvider.INSTANCE.serializer() as KSerializer<IClipboardCtrl>
    }
}
