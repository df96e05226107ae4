package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Names the file of the app-wide settings store (kind 0): files/datastore/settings.preferences_pb
 * under the application context.
 */
class ContextInitializer(val kind: Int, val context: Context) : () -> File {
    override fun invoke(): File = context.applicationContext.preferencesDataStoreFile("settings")
}
