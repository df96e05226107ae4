package app.elvilio

import app.usb3.ElviLioSession
import kotlinx.coroutines.CoroutineScope

/**
 * The body of ElviLioSession.init (run on IO in the session scope). It opens the session's VBinder
 * link: the service-manager holder, whose dispatcher carries every binder call over the session's
 * USB connection, with the device's protocol version as the codec setting (1 and up prefers CBOR
 * labels).
 *
 * Which services the session then starts (AdbProxy, Router, SensorMonitor, MicrophoneCapture,
 * CameraService, GnssService2, ClipboardSync, NotificationServiceImpl: the fields close() tears
 * down), with which settings and on which conditions, is not in the code, so none is started here.
 */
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
        return Unit
    }
}
