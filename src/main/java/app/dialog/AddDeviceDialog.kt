package app.dialog

/** The add-device dialog (app.device.AddDeviceDialogFragment, tag "AddDeviceDialog") under the name the main observer uses. */
typealias AddDeviceDialog = app.device.AddDeviceDialogFragment
