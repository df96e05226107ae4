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

/**
 * Waits for the device to ask for the microphone (MicrophoneCapture's audio source): a
 * little-endian int on the microphone's channel, or null when the frame holds none. The channel is
 * the microphone's own, so the wait, which may last the whole session, takes no command's reply.
 */
suspend fun app.transport.ApiClient.readOptionalInt(): Int? {
    val request = (this as app.connection.UsbConnection).stream(MIC_CHANNEL).receive()
    return if (request.size >= 4) java.nio.ByteBuffer.wrap(request).order(java.nio.ByteOrder.LITTLE_ENDIAN).int else null
}

/** The device's channel for its microphone requests (a placeholder id, as UsbConnection's ids are). */
const val MIC_CHANNEL = 4
