package app.usb

import android.app.Application
import android.media.AudioManager
import app.store.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DeviceController(application: Application, scope: CoroutineScope, val deviceConfig: DeviceConfig) {
    /**
     * runBlocking blocks the constructing thread until the store yields its first value.
     */
    val audio = MutableStateFlow(runBlocking { OffsetCollector(deviceConfig.store.data, 0).first() })
    val repository = ConfigRepository(application, scope, this)
    val selectedDeviceFlow = repository.selectedDeviceFlow
    val configFlow = repository.configFlow

    /** The phone's audio outputs (the repository's device list), under the name the screens read. */
    @JvmField
    val routeState = repository.devicesFlow

    /** The repository under the name DeviceConfig reads. */
    val session get() = repository

    /** audio under the name DeviceConfig.setMute reads. */
    val stateFlow get() = audio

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
        update(deviceConfig.store, BabyTaskSetAudioMode3(enable))
        audio.emit(enable)
    }

    companion object
}
