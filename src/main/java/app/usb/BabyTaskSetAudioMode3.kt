package app.usb

/** The edit that stores the mute flag (SetVisibleCoroutine, MUTE_KEY), under the name DeviceController calls. */
fun BabyTaskSetAudioMode3(enable: Boolean) = SetVisibleCoroutine(enable, null)
