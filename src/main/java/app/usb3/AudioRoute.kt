package app.usb3

/** Category of a phone audio output; its names are stored in the saved audio-device choice. */
enum class AudioRoute {
    UNKNOWN,
    SPEAKER,
    WIRED,
    BLUETOOTH,
    USB,
}
