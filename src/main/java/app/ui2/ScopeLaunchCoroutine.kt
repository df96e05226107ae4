package app.ui2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.task.FlagSetterCoroutine
import unnamed.SettingsStore

suspend fun launchScoped() {
    val appScope = SettingsStore.dataStore
    // appScope holds the settings store; FlagSetterCoroutine is built with 2 and null.
    @Suppress("UNCHECKED_CAST")
    appScope.edit(FlagSetterCoroutine(2, null) as suspend (MutablePreferences) -> Unit)
}
