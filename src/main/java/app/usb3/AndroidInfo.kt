package app.usb3

/** The Android serial number and Android id of a device's OS (UsbDeviceManager.androidInfo). */
class AndroidInfo(val androidSn: String, val androidId: String)
