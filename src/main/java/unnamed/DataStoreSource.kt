package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of one device's store (kind 0): files/datastore/device_<serial>.preferences_pb,
 * the file RemoveDeviceData deletes.
 */
class DataStoreSource(val context: Context, val kind: Int, val serial: String) : () -> File {
    override fun invoke(): File = context.applicationContext.preferencesDataStoreFile("device_$serial")
}
