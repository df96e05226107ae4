package app.transport

/** The device connection ([app.connection.UsbConnection]) under the name TimedFrameReceiver takes. */
typealias UsbChannel = app.connection.UsbConnection
