package app.elvilio

import app.usb.DeviceConfig

/** Stores the client clipboard-sync flag in the device's config (DeviceConfig.setClipboard). */
suspend fun DeviceConfig.setSyncEnabled(enabled: Boolean) = setClipboard(enabled)
