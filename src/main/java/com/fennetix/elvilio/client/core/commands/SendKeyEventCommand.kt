package com.fennetix.elvilio.client.core.commands

class SendKeyEventCommand {
    /**
     * Each constant carries a fixed code: 0 back, 1 home, 2 recent.
     */
    enum class Event(value: Int) {
        EVENT_BACK(0),
        EVENT_HOME(1),
        EVENT_RECENT(2),
    }
}
