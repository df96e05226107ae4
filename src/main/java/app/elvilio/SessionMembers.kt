package app.elvilio

import app.usb3.ElviLioSession

/*
 * ElviLioSession's fields under the names the session start (ScreenSessionStarter) uses.
 */

/** The device connection ([ElviLioSession.usbChannel]). */
val ElviLioSession.apiClient: app.connection.UsbConnection get() = usbChannel

/** The session's scope ([ElviLioSession.scope]). */
val ElviLioSession.sessionScope get() = scope

/** The session's configuration ([ElviLioSession.sessionConfig]). */
val ElviLioSession.deviceStatus get() = sessionConfig

/** The touch/control streamer ([ElviLioSession.touchInjector]). */
var ElviLioSession.controlStreamer: ControlStreamer?
    get() = touchInjector
    set(value) {
        touchInjector = value
    }

/** The device audio player ([ElviLioSession.audioPlayer]). */
var ElviLioSession.audioSession: CameraStreamer?
    get() = audioPlayer
    set(value) {
        audioPlayer = value
    }

/** The session's keep-alive: its device connection, pinged every 5 s. */
val ElviLioSession.keepAlive: app.connection.UsbConnection get() = usbChannel

/** One keep-alive ping to the device. */
suspend fun app.connection.UsbConnection.ping() = sendPing()

/** Reads an optional int reply from the device (MicrophoneCapture's audio source). */
suspend fun app.transport.ApiClient.readOptionalInt(): Int? = (this as app.connection.UsbConnection).readOptionalInt()
