package app.usb

import android.app.Application
import android.media.AudioManager
import android.media.AudioDeviceInfo
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DeviceController(val application: Application, scope: CoroutineScope, val deviceConfig: DeviceConfig) {
    /**
     * runBlocking blocks the constructing thread until the store yields its first value.
     */
    val audio = MutableStateFlow(runBlocking { OffsetCollector(deviceConfig.store.data, 0).first() } as Boolean)
    /** The phone's audio outputs, kept current by AudioDeviceListener. */
    val routeState = MutableStateFlow<List<AudioDeviceInfo>>(emptyList())
    val repository = ConfigRepository(application, scope, this)
    val selectedDeviceFlow = repository.mutableSelectedDeviceFlow
    val configFlow = repository.mutableDevicesFlow

    init {
        val audioManager = application.getSystemService(AudioManager::class.java)!!
        val callback = AudioDeviceListener(this)
        audioManager.registerAudioDeviceCallback(callback, null)
        // The callback stays registered until the scope is cancelled
        scope.launch { awaitCancellation() }.invokeOnCompletion {
            audioManager.unregisterAudioDeviceCallback(callback)
        }
    }

    /**
     * The store is written before the flow emits, so a failed write leaves audio unchanged.
     */
    suspend fun setSpeakerRoute(enable: Boolean) {
        deviceConfig.store.edit(SetVisibleCoroutine(enable, null) as suspend (MutablePreferences) -> Unit)
        audio.emit(enable)
    }

    companion object
}
