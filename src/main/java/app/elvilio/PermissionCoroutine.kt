package app.elvilio

import app.usb.ClientViewModel

class PermissionCoroutine(
    private val kind: Int,
    private val host: MicrophoneCapture,
) {
    /**
     * Kind 0 requests RECORD_AUDIO; any other kind reads an optional int.
     */
    suspend fun run(): Any? = if (kind != 0) {
        host.elviLioDevice.readOptionalInt()
    } else {
        (host.recorder.elviLioDevice as ClientViewModel).requestPermission
            .request(arrayOf("android.permission.RECORD_AUDIO"))
    }
}

/** The object the session configuration was made for (the ClientViewModel), as the mic asks it for permission. */
internal val app.device.MultiKindAdapter.elviLioDevice: Any? get() = target
