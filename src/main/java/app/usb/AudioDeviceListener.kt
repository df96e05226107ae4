package app.usb

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

/**
 * Keeps the controller's list of audio outputs (its repository's devicesFlow) current while the
 * device config lives. DeviceController registers it with the AudioManager, which reports every
 * present device as added right after registering, so the list is built from these calls alone.
 */
class AudioDeviceListener(private val controller: DeviceController) : AudioDeviceCallback() {
    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) {
        val added = addedDevices.orEmpty().filter { it.isSink }
        val flow = controller.repository.devicesFlow
        flow.value = flow.value + added.filter { a -> flow.value.none { it.id == a.id } }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) {
        val removed = removedDevices.orEmpty().map { it.id }.toSet()
        val flow = controller.repository.devicesFlow
        flow.value = flow.value.filter { it.id !in removed }
    }
}
