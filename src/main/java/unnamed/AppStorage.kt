package unnamed

import store.PreferenceDataStore

/** The app-wide settings store (see [SettingsStore]) under the name some callers use. */
object AppStorage {
    @JvmStatic
    fun get(): AppStorage = this

    val dataStore: PreferenceDataStore
        get() = SettingsStore.dataStore
}
