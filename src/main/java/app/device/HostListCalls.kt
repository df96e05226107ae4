package app.device

import app.usb.DeviceConfig
import kotlinx.coroutines.flow.StateFlow

/** The saved devices (the hosts list the add-host step updates) under the name it reads them by. */
val StateFlow<List<DeviceConfig>>.hosts: StateFlow<List<DeviceConfig>> get() = this
