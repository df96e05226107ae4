package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app-wide settings DataStore (files/datastore/settings.preferences_pb). ClientApplication.onCreate
 * builds it once; keys are in app.usb.AppConfigKeys.
 */
object SettingsStore {
    @JvmStatic
    lateinit var dataStore: DataStore<Preferences>
        private set

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (::dataStore.isInitialized) return
        val app = context.applicationContext
        dataStore = PreferenceDataStoreFactory.create(produceFile = { app.preferencesDataStoreFile("settings") })
    }
}
