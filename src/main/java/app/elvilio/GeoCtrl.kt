package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FirstCallContinuation::class)
interface GeoCtrl : VBinderInterface {
    /**
     * Kotlin suspend convention: returns the result, or COROUTINE_SUSPENDED if the call suspends.
     */
    suspend fun startGnss(intervalMillis: Int)

    suspend fun stopGnss()

    companion object {
        /**
         * Initialising the companion runs the registration, so it happens once, when the interface
         * is first initialised.
         */
        init {
            // Registers the interface and its proxy under their binder descriptors.
            val typeMap = ClassRegistry.typeMap
            ClassRegistry.register("com.fennetix.elvilio.gnss.IGeoCtrl", GeoCtrl::class)
            ClassRegistry.register("com.fennetix.elvilio.gnss.IGeoCtrl\$Proxy", GeoCtrlProxy::class)
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<GeoCtrl> = SerializerProvider2.INSTANCE.serializer() as KSerializer<GeoCtrl>
    }
}
