package data

import app.usb3.ElviLioSessionCalls

/**
 * A connected device's way to its power service: [session]'s connection is the device's USB
 * session, whose service manager (pollCommand) hands out the "power" service.
 */
class PowerController(val session: Session) {
    /** The device session; connection is its USB session (ElviLioSession), null while none runs. */
    class Session(val connection: ElviLioSessionCalls?)
}
