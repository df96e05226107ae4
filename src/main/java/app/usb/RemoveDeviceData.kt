package app.usb

import android.app.Application
import c0.MutablePreferences
import java.io.File

class RemoveDeviceData(private val deviceId: String, private val viewModel: ClientViewModel) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefsScope: MutablePreferences) {
        val key = AppConfigKeys.boundedDevicesKey
        val set = (prefsScope[key] ?: emptySet<String>()).toMutableSet()
        
        // An id that was not bound changes nothing: no list update, no cache eviction, no file
        // deletion.
        if (set.remove(deviceId)) {
            prefsScope[key] = set
            
            // Remove from in-memory list
            val currentList = viewModel.devicesFlow.value.toMutableList()
            // Every entry with this serial number is dropped, duplicates included.
            currentList.removeAll { it.serialNumber == deviceId }
            viewModel.devicesFlow.emit(currentList)
            
            // Delete the backing file
            val context = viewModel.getApplication<Application>()
            // The file is named device_ABC (datastore/device_ABC.preferences_pb); the cache is
            // keyed by the serial itself, as DeviceConfig registers it.
            val name = "device_$deviceId"
            DataStoreCache.cache.remove(deviceId)
            val file = File(context.filesDir, "datastore/$name.preferences_pb")
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
