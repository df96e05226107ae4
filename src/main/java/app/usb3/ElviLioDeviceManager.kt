package app.usb3

/** UsbDeviceManager under the name SessionStarter2 gives it. */
typealias ElviLioDeviceManager = UsbDeviceManager
