package app.usb

import android.media.AudioDeviceInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Started by ConfigRepository: restores the saved output choice (SavedAudioDevice, stored as JSON
 * by SaveAudioDeviceAction) as the selected device, once an output of the same category and
 * product name is among the devices the AudioDeviceListener reports. It first starts the
 * repository's saving loop (StateWaiter): every output chosen later is saved, and so remembered.
 */
class LoadingCoroutine(private val repository: ConfigRepository, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { StateWaiter(repository).await() }
        val prefs = repository.deviceManager.deviceConfig.store.data.first()
        val encoded = prefs[DeviceConfig.SELECTED_AUDIO_DEVICE_KEY] ?: return
        @Suppress("UNCHECKED_CAST")
        val saved = Json.decodeFromString(
            SavedAudioDevice.Companion.serializer() as kotlinx.serialization.KSerializer<SavedAudioDevice>, encoded
        )
        val match: AudioDeviceInfo = repository.devicesFlow.first { list -> list.any { matches(it, saved) } }
            .first { matches(it, saved) }
        repository.selectedDeviceFlow.value = match
    }

    private fun matches(info: AudioDeviceInfo, saved: SavedAudioDevice) =
        app.audio.AudioDevices.categoryOf(info) == saved.category && info.productName.toString() == saved.name
}
