/*
 * Applies StoreUriJob with the given Uri to the manager's device config store.
 */
package app.usb

import android.net.Uri
import app.store.update

internal class UriReader(
    private val manager: DeviceManager,
    private val uri: Uri,
) {
    suspend fun read() {
        update(manager.deviceConfig.store, StoreUriJob(uri))
    }
}
