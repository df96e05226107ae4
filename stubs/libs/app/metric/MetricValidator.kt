// androidx.datastore.preferences.core.PreferencesKt.edit (validate = edit(store, transform)) under the
// name the code calls; the transform may be a compiled suspend lambda (a Java SuspendLambda).
@file:Suppress("UNCHECKED_CAST")

package app.metric

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object MetricValidator {
    @JvmStatic
    suspend fun validate(store: DataStore<Preferences>, transform: Any): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)
}
