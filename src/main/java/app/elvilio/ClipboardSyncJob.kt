/*
 * Runs one clipboard-sync action for a controller, chosen by an integer id. Id 0 registers the
 * controller with a clipboard service, 1 pushes the controller's enabled flag, 2 works on the
 * controller's clipboard flow, and any other id pulls text from the service. Each service action
 * first waits for the binder connection and looks the service up by name. Failures are logged, not
 * rethrown. A failed connect turns client sync off, so a later sync call sends false.
 */
package app.elvilio

import logging.Logger2

class ClipboardSyncJob(
    private val id: Int,
    private val controller: ClipboardSync
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend fun run() {
        // Only ids 0, 1 and 2 have their own branch, so negative or larger ids all fall through to
        // syncFromService.
        when (id) {
            0 -> connect()
            1 -> sync()
            2 -> controller.controller.clipboardFlow().b(A7.B_2(11, controller))
            else -> syncFromService()
        }
    }

    private suspend fun connect() {
        try {
            val service = getService()
            (service as IClipboardService).setControl(controller)
            // The connected flag is set only after setControl returns, so a failed registration
            // leaves it unchanged.
            controller.connected = true
        } catch (e: Exception) {
            Logger2.log(ClipboardSync.TAG, "Failed to connect to plugOS clipboard service", null, 6)
            controller.clientSyncEnabled = false
        }
    }

    private suspend fun sync() {
        try {
            val service = getService()
            (service as IClipboardService).setEnabled(controller.clientSyncEnabled)
        } catch (e: Exception) {
            Logger2.log(ClipboardSync.TAG, "Failed to sync with plugOS clipboard service", null, 6)
        }
    }

    private suspend fun syncFromService() {
        try {
            val text = (getService() as IClipboardService).getText()
            // Null and empty text are both skipped, so the controller is never asked to apply an
            // empty clipboard.
            if (text != null && text != "") {
                controller.applyRemoteText(text)
            }
        } catch (e: Exception) {
            Logger2.log(ClipboardSync.TAG, "Failed to sync from plugOS clipboard service", null, 6)
        }
    }

    private suspend fun getService(): Any? {
        // Suspends until the binder client is connected, and returns the lookup untyped so each
        // caller casts it.
        return controller.binderClient.awaitConnection().getService("clipboardService")
    }

    /** The form the session and the flag collector build: (sync, completion, id). */
    constructor(controller: ClipboardSync, unused: Any?, id: Int) : this(id, controller)

    /**
     * Lets the job be launched directly as a coroutine block, and the scope argument is ignored.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()
}
