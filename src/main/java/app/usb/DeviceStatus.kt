package app.usb

/** The screen the boot flow asks for ([BootScreen], carried by ClientViewModel.bootStatus) under the name some callers use. */
typealias DeviceStatus = BootScreen
