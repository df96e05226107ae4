package app.elvilio

import kotlinx.coroutines.CoroutineScope

/** An incoming call's continuation, as ClipboardSync.onTransact takes it. */
typealias BinderCall = CallContext

/** ClipboardSyncJob [id] on [sync] as a coroutine block (0 connect, 1 push flag, 2 watch flag, 3 pull text). */
fun ClipboardSyncTask(sync: ClipboardSync, unused: Any?, id: Int): suspend CoroutineScope.() -> Unit =
    ClipboardSyncJob(sync, unused, id)

/** The remote clipboard service is always its proxy. */
suspend fun IClipboardService.setControl(ctrl: IClipboardCtrl?) = (this as ClipboardServiceProxy).setControl(ctrl)

suspend fun IClipboardService.setEnabled(enabled: Boolean) = (this as ClipboardServiceProxy).setEnabled(enabled)

suspend fun IClipboardService.getText(): String? = (this as ClipboardServiceProxy).getText()

/** Waits for the device's service manager. */
suspend fun ServiceManagerHolder.awaitConnection() = getServiceManager()
