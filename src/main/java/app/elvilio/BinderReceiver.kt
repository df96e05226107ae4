package app.elvilio

import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Receive loops started by [BinderDispatcher]. Kind 0 forwards unsolicited
 * transport messages; any other kind reads binder packets into the
 * dispatcher's buffer and dispatches them until the device is gone.
 */
internal class BinderReceiver(private val dispatcher: BinderDispatcher, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                try {
                    val dev = dispatcher.usbTransport
                    dev.receiveUnsolicited { payload ->
                        dispatcher.dispatch(payload)
                    }
                } catch (e: CancellationException) {
                    // Cancellation ends the receiver without logging.
                } catch (e: Exception) {
                    Log.e("BinderDispatcher", "Binder receive error", e)
                }
            }
            else -> {
                while (true) {
                    // The transport is read again on each outer pass, and below version 5 the loop
                    // waits on ready again.
                    val dev = dispatcher.usbTransport
                    // Before protocol version 5 the link must be ready before reading.
                    if (dev.maxVersion < 5) {
                        (dev.link as UsbLink).ready.await()
                    }
                    while (true) {
                        val length = try {
                            // A null length ends the inner loop, and reading starts again from the
                            // outer loop.
                            dev.receive(dev.maxVersion >= 5, dispatcher.pending) ?: break
                        } catch (e: ErrnoException) {
                            // ETIMEDOUT is logged, and any errno other than ENODEV restarts
                            // quietly. ENODEV ends the receiver.
                            when (e.errno) {
                                OsConstants.ETIMEDOUT -> Log.w("BinderDispatcher", "binder receive timeout", e)
                                OsConstants.ENODEV -> return
                            }
                            break
                        }
                        // wrap does not copy pending, so dispatch must finish with the bytes
                        // before the next receive overwrites them.
                        val payload = ByteBuffer.wrap(dispatcher.pending, 0, length).order(ByteOrder.LITTLE_ENDIAN)
                        dispatcher.dispatch(payload)
                    }
                }
            }
        }
    }
}
