package app.task

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import unnamed.SettingsStore

/**
 * Stores agreement="true" in the settings store through FlagSetterCoroutine.
 */
public suspend fun serviceStartLoop() {
    val component = SettingsStore.dataStore
    @Suppress("UNCHECKED_CAST")
    component.edit(FlagSetterCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
}
