package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import unnamed.SettingsStore

/** The app's shared component under the name the settings tasks use: the app-wide settings store. */
object AppComponents {
    @JvmStatic
    val component: Component
        get() = Component(SettingsStore.dataStore)

    /** The settings store (a DataStore itself); store.deviceFlow() is its data flow. */
    class Component(private val dataStore: DataStore<Preferences>) : DataStore<Preferences> by dataStore {
        val store: Component
            get() = this

        fun deviceFlow() = dataStore.data
    }
}
