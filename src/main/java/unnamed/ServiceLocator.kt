package unnamed

import store.PreferenceDataStore

/** Holds the app-wide settings store; ClientApplication.onCreate sets it once. */
object ServiceLocator {
    @JvmStatic
    var instance: PreferenceDataStore? = null
}
