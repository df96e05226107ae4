package app.usb

import android.media.AudioDeviceInfo
import app.audio.AudioDevices
import app.usb3.AudioRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

/**
 * ConfigRepository's loader: the selectable outputs are the phone outputs of a known category; the
 * saved choice (SavedAudioDevice JSON) is selected again when present, and every later choice is
 * saved (StateWaiter).
 */
suspend fun loadAudioDevices(repo: ConfigRepository): Unit = coroutineScope {
    val controller = repo.deviceManager
    val saved = controller.deviceConfig.store.data.first()[DeviceConfig.SELECTED_AUDIO_DEVICE_KEY]
        ?.let { Json.decodeFromString(SavedAudioDevice.Companion.serializer(), it) as SavedAudioDevice }
    launch { StateWaiter(repo).await() }
    controller.routeState.collect { outputs ->
        val devices = outputs.filter { AudioDevices.categoryOf(it) != AudioRoute.UNKNOWN }
        repo.mutableDevicesFlow.value = devices
        if (repo.mutableSelectedDeviceFlow.value == null && saved != null) {
            repo.mutableSelectedDeviceFlow.value = devices.firstOrNull { d: AudioDeviceInfo ->
                AudioDevices.categoryOf(d) == saved.category && d.productName.toString() == saved.name
            }
        }
    }
}
