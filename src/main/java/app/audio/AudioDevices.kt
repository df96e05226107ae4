package app.audio

import android.media.AudioDeviceInfo
import app.usb3.AudioRoute

object AudioDevices {
    /** The output category of a device by its type; other types are UNKNOWN. */
    @JvmStatic
    fun categoryOf(info: AudioDeviceInfo): AudioRoute = when (info.type) {
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioRoute.SPEAKER
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> AudioRoute.WIRED
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> AudioRoute.BLUETOOTH
        AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET -> AudioRoute.USB
        else -> AudioRoute.UNKNOWN
    }
}
