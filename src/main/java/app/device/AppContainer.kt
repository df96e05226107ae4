package app.device

import store.PreferenceDataStore

/** The app-wide settings store (see unnamed.SettingsStore) as field [a] of the app's container. */
object AppContainer {
    @JvmStatic
    fun get(): AppContainer = this

    val a: PreferenceDataStore
        get() = unnamed.SettingsStore.dataStore
}
