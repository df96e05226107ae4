package app.usb3

import common.SurfaceController
import app.vbinder.ServiceBinder2
import com.fennetix.elvilio.client.core.commands.SendKeyEventCommand

/**
 * ElviLioSession's calls as Kotlin suspend functions. ElviLioSession (Java) implements each in its
 * compiled form (the continuation last), so Kotlin callers call them as the suspend functions they
 * are.
 */
interface ElviLioSessionCalls {
    /** Waits for the session's service manager; throws once the session is closed. */
    suspend fun pollCommand(): ServiceBinder2

    /** Runs the session's init (SessionStarter) on IO in the session scope. */
    suspend fun init()

    suspend fun resize(width: Int, height: Int)

    suspend fun sendKeyEvent(event: SendKeyEventCommand.Event)

    suspend fun sendCommand(command: SurfaceController)
}
