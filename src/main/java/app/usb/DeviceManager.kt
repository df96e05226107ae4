package app.usb

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared-folder part of one device's settings: the screens register _pickSharedFolderRoot
 * (OpenDocumentTree) and the picked tree comes back to onSharedFolderPicked.
 */
class DeviceManager(
    val application: Application,
    val scope: CoroutineScope,
    val deviceConfig: DeviceConfig,
) {
    lateinit var _pickSharedFolderRoot: ActivityResultLauncher<Uri?>

    /**
     * Keeps access to the picked tree across restarts, stores it in the device's store and marks
     * the shared folder available. A cancelled pick (null) changes nothing.
     */
    fun onSharedFolderPicked(uri: Uri?) {
        if (uri == null) return
        application.contentResolver.takePersistableUriPermission(
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        scope.launch {
            UriReader(this@DeviceManager, uri).read()
            deviceConfig.setShareFolderAvailable(true)
        }
    }
}
