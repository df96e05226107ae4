package app.usb

/** OffsetCollector (one flag flow of the floating window) under the name DeviceConfig builds it by. */
typealias IndicatorSpec = OffsetCollector
