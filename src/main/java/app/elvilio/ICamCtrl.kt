package app.elvilio

import app.vbinder.VBinderInterface
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.json.JSONException

@Serializable(with = BinderSerializer::class)
interface ICamCtrl : VBinderInterface {
    /**
     * Suspends. The result comes back through the continuation, and a JSONException can be thrown.
     */
    @Throws(JSONException::class)
    suspend fun captureFrame(): ByteArray

    suspend fun configureCamera(id: Int, format: String, width: Int, height: Int, fps: Int, orientation: Int)

    suspend fun openCamera(camId: String)

    companion object {
        /**
         * This runs once, when the companion first initializes, and registers both wire names before
         * any call.
         */
        init {
            // Reading the map initializes ClassRegistry before anything is registered.
            val typeMap = ClassRegistry.typeMap
            ClassRegistry.register("com.fennetix.elvilio.camera.ICamCtrl", ICamCtrl::class)
            // The $Proxy name resolves to CamCtrlProxy, and the plain name resolves to the interface.
            ClassRegistry.register("com.fennetix.elvilio.camera.ICamCtrl\$Proxy", CamCtrlProxy::class)
        }

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<ICamCtrl> = DataSerializerFactory.INSTANCE.serializer() as KSerializer<ICamCtrl>
    }
}
