package app.usb

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The shared-folder side of one device config: the folder picker that the device screens register
 * (`_pickSharedFolderRoot`) and what happens with the picked folder.
 */
class DeviceManager(
    val application: Application,
    val scope: CoroutineScope,
    val deviceConfig: DeviceConfig,
) {
    /** Registered by the screen that offers the picker (ConfigActionCoroutine, PopupSetupHandler). */
    lateinit var _pickSharedFolderRoot: ActivityResultLauncher<Uri?>

    /**
     * The picked tree: its read/write permission is kept across restarts, its address is stored as
     * the shared folder's root (UriReader) and becomes the root a session serves, and sharing is
     * switched on. A cancelled pick (null)
     * changes nothing.
     */
    fun onSharedFolderPicked(uri: Uri?) {
        if (uri == null) return
        application.contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        scope.launch {
            UriReader(this@DeviceManager, uri).read()
            // The store alone is read once (UiStateUpdater): the root's state follows the pick, as
            // the config's setters update their states.
            deviceConfig.usbDeviceName.emit(uri.toString())
            deviceConfig.setShareFolderAvailable(true)
        }
    }

    /** Returns once the device's store has been read (its first snapshot). */
    suspend fun awaitInitialization() {
        deviceConfig.store.data.first()
    }

    /** The same wait, as ConnectionStarter calls it. */
    suspend fun invokeDeviceStateAsync() = awaitInitialization()
}
