package app.elvilio

import app.usb3.ElviLioSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the session job bodies ([sessionJobBody]): kind 0 takes the session's events (what
 * the session does with them is not in the code, so each is only consumed); kind 1 takes the
 * decoded video size (the device's screen as it streams it) and makes it the session's screen
 * size, which the live screen sizes its surface to (surfaceBindCoroutine) and fits its stream into
 * (streamStartCoroutine, through UsbDeviceManager.getInfo).
 */
class SessionCollector(@JvmField val session: ElviLioSession, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) session.screenSize.value = value
    }
}
