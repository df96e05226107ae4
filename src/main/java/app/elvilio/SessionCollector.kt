package app.elvilio

import app.usb3.ElviLioSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the session job bodies ([sessionJobBody]): kind 0 takes the session's events, kind
 * 1 the decoded video size. What the session does with them is not in the code, and nothing reads
 * them, so each value is only consumed.
 */
class SessionCollector(@JvmField val session: ElviLioSession, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
