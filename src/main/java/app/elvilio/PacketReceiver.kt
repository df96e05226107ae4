package app.elvilio

import android.system.ErrnoException
import android.system.OsConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.Logs

/**
 * Coroutine bodies started by [Router]. Kind 0 enables device events and
 * forwards them to the router; any other kind reads packets until the
 * router is closed.
 */
internal class PacketReceiver(private val router: Router, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val transport = router.usbTransport
                // Event subscription needs protocol version 9 or later.
                if (transport.maxVersion < 9) {
                    throw UnsupportedOperationException()
                }
                val enableEvents = Request(8, 0, byteArrayOf(1))
                // coroutineScope keeps this body suspended until subscribe and any children it
                // launches finish, so the events keep flowing only while this call is running.
                coroutineScope {
                    transport.subscribe(enableEvents) { event -> router.onEvent(event) }
                }
            }
            else -> {
                // closed is checked only between reads, so a receivePacket call already waiting is
                // not cut short when the router closes.
                while (!router.closed) {
                    try {
                        router.receivePacket()
                    } catch (e: ErrnoException) {
                        // The device is gone: stop reading.
                        if (e.errno == OsConstants.ENODEV) break
                        // Any other errno is logged and the loop reads again.
                        Logs.log(Router.TAG, "receive packet fail", e, 4)
                    } catch (e: Exception) {
                        Logs.log(Router.TAG, "receive packet fail", e, 4)
                    }
                }
            }
        }
    }
}
