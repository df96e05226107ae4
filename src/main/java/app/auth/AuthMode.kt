package app.auth

/** Auth mode of one attached device (UsbDeviceManager.state, read as authMode). */
enum class AuthMode {
    INVALID,
    NONE,
    NEW,
    INIT,
    BIND,
    RECOVERY,
    ERROR,
    AVAILABLE,
    HOST,
    DEVICE_FOUND,
}
