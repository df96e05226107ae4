package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app-wide settings store as the code holds it: a DataStore<Preferences> that also shows the
 * store it hands on to ([delegate]), as the compiled code reads it. [c] is the store's data flow
 * under the name some callers use.
 */
class PreferenceDataStore(@JvmField val delegate: DataStore<Preferences>) : DataStore<Preferences> by delegate {
    fun c() = data
}
