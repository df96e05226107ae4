package app.device

/** A page of the devices pager: the saved device's config. */
typealias HomePage = app.usb.DeviceConfig
