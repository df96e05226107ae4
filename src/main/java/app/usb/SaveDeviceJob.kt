package app.usb

import androidx.datastore.preferences.core.MutablePreferences

/** Edit of the app store: adds the serial to the bound devices (the reverse of RemoveDeviceData). */
class SaveDeviceJob(private val deviceId: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val key = AppConfigKeys.boundedDevicesKey
        prefs[key] = (prefs[key] ?: emptySet()) + deviceId
    }
}
