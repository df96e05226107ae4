package app.elvilio

import app.usb3.ElviLioSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of ElviLioSession.init (run on IO in the session scope). It opens the session's VBinder
 * link: the service-manager holder, whose dispatcher carries every binder call over the session's
 * USB connection, with the device's protocol version as the codec setting (1 and up prefers CBOR
 * labels).
 *
 * It then looks up the device's service manager (the VBinder handshake: init returns once the
 * device answers) and starts the session loops in the session scope: sync, keep-alive ping, the
 * session events and the link handshake (sessionJobBody labels 0, 3, 4 and 5). Label 6 (read one
 * state reply) is left out: on this link the binder receiver takes every chunk from the device.
 *
 * Which services the session then starts (AdbProxy, Router, SensorMonitor, MicrophoneCapture,
 * CameraService, GnssService2, ClipboardSync, NotificationServiceImpl: the fields close() tears
 * down), with which settings and on which conditions, is not in the code; startPhoneServices
 * starts the ones the device uses (clipboard, location, notifications, shared folder, ADB bridge,
 * sensors, vibration, microphone, camera).
 */
@Suppress("UNCHECKED_CAST")
class SessionStarter(
    private val session: ElviLioSession,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (session.dispatcher == null) {
            session.dispatcher = ServiceManagerHolder(
                session.protocolVersion,
                C7.c_2(session.scope.coroutineContext),
                session.usbChannel,
                session.eventPump
            )
        }
        session.dispatcher!!.getServiceManager()
        for (label in intArrayOf(0, 3, 4, 5)) {
            session.scope.launch(block = ServiceLoopContinuation(session, null, label) as suspend CoroutineScope.() -> Unit)
        }
        session.startPhoneServices()
        return Unit
    }
}
