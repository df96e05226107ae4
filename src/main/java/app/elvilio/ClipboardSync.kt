package app.elvilio

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.common.Logger2
import app.device.MultiKindAdapter
import app.ipc.ServiceDispatch
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClipboardSync(
    val context: Context,
    val binderClient: ServiceManagerHolder,
    @JvmField
    val sessionScope: CoroutineScope,
    val controller: MultiKindAdapter
) : IClipboardCtrl {

    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    var plugSyncEnabled = false
    var clientSyncEnabled = false
    var lastText: String = ""

    init {
        // Both tasks are launched on sessionScope, so they start with this object and are
        // cancelled with the session.
        sessionScope.launch(Dispatchers.IO, block = ClipboardSyncTask(this, null, 0))
        sessionScope.launch(CoroutineName("Monitor clipboard control button"), block = ClipboardSyncTask(this, null, 2))
    }

    /**
     * Only this client flag is also passed to the controller; setEnabled below just records the
     * plug flag.
     */
    override suspend fun isEnabled(enabled: Boolean) {
        this.clientSyncEnabled = enabled
        logger.log("PlugOS has ${if (enabled) "enabled" else "disabled"} client clipboard synchronization")
        this.controller.clipboard().setSyncEnabled(enabled)
    }

    override suspend fun setEnabled(enabled: Boolean) {
        this.plugSyncEnabled = enabled
        logger.log("PlugOS has ${if (enabled) "enabled" else "disabled"} plugOS clipboard synchronization")
    }

    override suspend fun setClipboardText(text: String) {
        // Empty text is ignored, so it never replaces lastText or the system clipboard.
        if (text.isEmpty()) return
        lastText = text
        val clip = ClipData.newPlainText("PlugOS Clip", text)
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * Binder transactions are matched by this descriptor, so it has to stay identical on both
     * sides.
     */
    override fun getInterfaceDescriptor(): String = "com.fennetix.elvilio.clipboard.IClipboardCtrl"

    /**
     * Every incoming transaction code is routed through ServiceDispatch against this object.
     */
    override fun onTransact(code: Int, args: Array<Any?>, call: BinderCall): Any? =
        ServiceDispatch.dispatch(this, code, args, call)

    companion object {
        val logger = Logger2("ClipboardService")

        const val TAG = "ClipboardService"
    }

    /** The client sync flag under the name the flag collector uses. */
    var enabled: Boolean
        get() = clientSyncEnabled
        set(value) {
            clientSyncEnabled = value
        }

    val scope: CoroutineScope get() = sessionScope

    /** Text pulled from the device's clipboard goes onto the local one. */
    suspend fun applyRemoteText(text: String) = setClipboardText(text)

    /** Set once the device's clipboard service took this control (ClipboardSyncJob variant 0); the session's exit pull checks it. */
    @JvmField
    @Volatile
    var connected = false

    /** Cleared by the session's close. */
    @JvmField
    @Volatile
    var running = true

    /**
     * Forwards text copied on the phone to the device's clipboard service (setText, code 2) and
     * keeps it as lastText, so it is not forwarded again. Failures are logged.
     */
    suspend fun onNewClipboard(text: String) {
        lastText = text
        try {
            val service = binderClient.awaitConnection().getService("clipboardService")
            (service as ClipboardServiceProxy).setText(text)
        } catch (e: Exception) {
            logger.error("Failed to send clipboard text to plugOS clipboard service: $e")
        }
    }
}
