package unnamed

import android.content.Context
import store.PreferenceDataStore
import store.StoreFactory

/**
 * The app-wide settings DataStore (files/datastore/settings.preferences_pb). ClientApplication.onCreate
 * builds it once (in [ServiceLocator]); every other name for it reads that one store. Keys are in
 * app.usb.AppConfigKeys.
 */
object SettingsStore {
    @JvmStatic
    val dataStore: PreferenceDataStore
        get() = ServiceLocator.instance ?: throw IllegalStateException("settings store read before ClientApplication.onCreate")

    /** Builds the store if nobody has yet. */
    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        if (ServiceLocator.instance == null)
            ServiceLocator.instance = StoreFactory.create(ContextInitializer(0, context))
    }
}
