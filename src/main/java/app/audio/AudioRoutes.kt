package app.audio

import android.media.AudioDeviceInfo
import app.usb3.AudioRoute

/** [AudioDevices] under the name some callers use: routeOf = categoryOf. */
object AudioRoutes {
    @JvmStatic
    fun routeOf(info: AudioDeviceInfo): AudioRoute = AudioDevices.categoryOf(info)
}
