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
    }
}
