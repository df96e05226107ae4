package app.usb

enum class ConnectionState {
    NONE,
    CONNECTED,
    DISCONNECTED,
    SHUTDOWN,
}
