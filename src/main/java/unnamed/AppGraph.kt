package unnamed

import store.PreferenceDataStore

/** The app-wide settings store (see [SettingsStore]) under the name some callers use. */
object AppGraph {
    @JvmStatic
    val dataStore: PreferenceDataStore
        get() = SettingsStore.dataStore
}
