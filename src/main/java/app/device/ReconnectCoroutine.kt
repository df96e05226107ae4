package app.device

import androidx.datastore.preferences.core.edit
import app.usb.AppConfigKeys
import unnamed.SettingsStore

suspend fun ReconnectCoroutine(
    showResult: Boolean
) {
    SettingsStore.dataStore.edit {
        // showResult is stored unchanged as the autorun flag that the settings switch shows.
        it[AppConfigKeys.autorunKey] = showResult
    }
}
