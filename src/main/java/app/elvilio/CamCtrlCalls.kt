package app.elvilio

/**
 * The methods of com.fennetix.elvilio.camera.ICamCtrl as suspend functions; ICamCtrl.java
 * re-declares them in compiled form. Codes: 1 captureFrame, 2 configureCamera, 3 openCamera.
 */
interface CamCtrlCalls {
    @Throws(org.json.JSONException::class)
    suspend fun captureFrame(): ByteArray

    suspend fun configureCamera(id: Int, format: String, width: Int, height: Int, fps: Int, orientation: Int)

    suspend fun openCamera(camId: String)
}
