package app.elvilio

import app.usb3.ElviLioSession
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collector of the session job bodies ([sessionJobBody]): kind 0 takes the session's events, kind
 * 1 the decoded video size. What the session does with them is not in the code; each value is
 * kept as the latest of its kind for the session ([latest]).
 */
class SessionCollector(@JvmField val session: ElviLioSession, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        latest(session, kind).value = value
    }

    companion object {
        private val values = WeakHashMap<ElviLioSession, Array<MutableStateFlow<Any?>>>()

        /** The latest value of [kind] (0 events, 1 video size) collected for [session]. */
        @JvmStatic
        fun latest(session: ElviLioSession, kind: Int): MutableStateFlow<Any?> = synchronized(values) {
            values.getOrPut(session) { arrayOf(MutableStateFlow(null), MutableStateFlow(null)) }[kind]
        }
    }
}
