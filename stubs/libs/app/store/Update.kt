// androidx.datastore.preferences.core.edit under the name the code calls.
package app.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun update(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
    store.edit(transform)

/** The same for an edit lambda in its compiled form (a Function2 of preferences and continuation). */
@Suppress("UNCHECKED_CAST")
@JvmName("updateCompiled")
suspend fun update(store: DataStore<Preferences>, transform: Function2<*, *, *>): Preferences =
    store.edit(transform as suspend (MutablePreferences) -> Unit)
