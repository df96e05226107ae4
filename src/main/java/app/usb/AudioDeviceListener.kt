package app.usb

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager

/** Keeps DeviceController.routeState equal to the phone's current audio outputs. */
class AudioDeviceListener(private val controller: DeviceController) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = refresh()

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = refresh()

    private fun refresh() {
        val audioManager = controller.application.getSystemService(AudioManager::class.java)!!
        controller.routeState.value = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).toList()
    }
}
