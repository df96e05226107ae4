package app.elvilio

import android.os.Handler
import android.os.HandlerThread
import app.connection.UsbConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking

/**
 * Stand-in for the touch injector: the session queues touch samples in [events], and
 * [flushTask] (every 30 ms while a pointer is down) sends the queued samples to the device.
 * The touch command's id is not in the tree; [TOUCH_COMMAND] is assumed. Each sample goes as
 * [timestamp: long][pointer: byte][x: float][y: float][phase: byte], little-endian, with x and y
 * normalised to the surface.
 */
class ControlStreamer(@JvmField val connection: UsbConnection) : AutoCloseable {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val events = ArrayList<TouchEvent>()

    @JvmField
    val activePointers = LinkedHashSet<Int>()

    private val thread = HandlerThread("Touch").apply { start() }

    @JvmField
    val handler = Handler(thread.looper)

    @JvmField
    val flushTask: Runnable = PeriodicTask(this, 0)

    /** Sends and clears the queued samples; nothing is sent when none are queued. */
    fun flush() {
        val batch = lock.withLock {
            val taken = ArrayList(events)
            events.clear()
            taken
        }
        if (batch.isEmpty()) return
        val payload = ByteBuffer.allocate(batch.size * SAMPLE_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        for (event in batch) {
            payload.putLong(event.timestamp).put(event.id).putFloat(event.x).putFloat(event.y)
                .put(event.action.ordinal.toByte())
        }
        runBlocking { connection.dispatchBytes(DataResponsePacket(TOUCH_COMMAND, 2, payload.array())) }
    }

    override fun close() {
        handler.removeCallbacksAndMessages(null)
        thread.quitSafely()
    }

    companion object {
        const val TOUCH_COMMAND = 11
        const val SAMPLE_SIZE = 18
    }
}
