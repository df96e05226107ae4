// androidx.datastore.preferences.core.PreferenceDataStoreFactory under the name the code calls (a = create).
package c0

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

object e_2 {
    @JvmStatic
    fun a(produceFile: () -> File): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = produceFile)
}
