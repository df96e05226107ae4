package app.elvilio

import app.usb3.ElviLioSession
import com.fennetix.elvilio.client.core.commands.SendKeyEventCommand
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends [keyEvent] over the USB channel as command 29 whose payload is the
 * event's ordinal as a little-endian `int32`. Label 0 sends on the current
 * context; any other label switches to [Dispatchers.IO] and sends from there.
 */
internal suspend fun ElviLioSession.sendKeyEvent(keyEvent: SendKeyEventCommand.Event, label: Int) {
    when (label) {
        0 -> {
            // For example, ordinal 3 becomes the bytes 03 00 00 00.
            val payload = ByteBuffer
                .allocate(Int.SIZE_BYTES)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putInt(keyEvent.ordinal)
                .array()
            usbChannel.dispatchBytes(IntListMessage(29, 2, payload))
        }
        else -> {
            // Re-enters with label 0, so the same encoding and send run on the IO dispatcher.
            withContext(Dispatchers.IO) { sendKeyEvent(keyEvent, 0) }
        }
    }
}

/** The block ElviLioSession.sendKeyEvent runs: [sendKeyEvent] of [keyEvent] with [label]. */
class SendKeyEventContinuation(
    private val session: ElviLioSession,
    private val keyEvent: SendKeyEventCommand.Event,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val label: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = session.sendKeyEvent(keyEvent, label)
}
