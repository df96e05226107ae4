// androidx.datastore.preferences.core.PreferencesKt.edit (ensureRunning = edit(store, transform))
// under the name the code calls; the transform may be a compiled suspend lambda (a Java SuspendLambda).
@file:Suppress("UNCHECKED_CAST")

package l5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object MetricValidator {
    @JvmStatic
    suspend fun ensureRunning(store: DataStore<Preferences>, transform: Any): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)
}
