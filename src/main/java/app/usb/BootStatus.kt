package app.usb

/** The scan / auth status ([ScanState], carried by ClientViewModel.authStatus) under the name some callers use. */
typealias BootStatus = ScanState
