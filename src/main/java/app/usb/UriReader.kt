package app.usb

import android.net.Uri
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

internal class UriReader(
    private val manager: DeviceManager,
    private val uri: Uri,
) {
    /**
     * The uri is written into the manager's config store, not kept here.
     */
    suspend fun read() {
        manager.deviceConfig.store.edit(UriReportCoroutine(uri, null) as suspend (MutablePreferences) -> Unit)
    }
}
