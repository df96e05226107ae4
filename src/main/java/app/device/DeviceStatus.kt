package app.device

/** The screen the boot flow asks for (app.usb.BootScreen, carried by ClientViewModel.bootStatus) under the name some callers use. */
typealias DeviceStatus = app.usb.BootScreen
