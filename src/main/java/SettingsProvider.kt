import store.PreferenceDataStore

/** The app-wide settings store (see unnamed.SettingsStore) under the name some callers use. */
object SettingsProvider {
    @JvmStatic
    fun store(): PreferenceDataStore = unnamed.SettingsStore.dataStore
}
