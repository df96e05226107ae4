package app.elvilio

import java.io.DataInputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CompletableFuture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AdbDevice

/** The ADB bridge of a live session: a loopback client's stream to the device's adbd. */
@RunWith(RobolectricTestRunner::class)
class AdbBridgeTest : PhoneServicesTest() {
    private val adb by lazy { AdbDevice(device) }

    /** The bridge's port is fixed (55555): a session of another test run on this machine may hold it a while. */
    @Before
    fun portFree() {
        val end = System.currentTimeMillis() + 60_000
        while (runCatching { ServerSocket(55555, 1, InetAddress.getLoopbackAddress()).close() }.isFailure && System.currentTimeMillis() < end) Thread.sleep(200)
    }

    /** The session's bridge, once its start (off the main thread) has opened it. */
    private val bridge: AdbProxy
        get() {
            val started = session.viewModel.currentSession!!.device.usbSession!!
            assertTrue(session.await { started.reader != null })
            return started.reader!!
        }

    /** A client of the bridge's loopback port, as `adb` connects to it. */
    private fun client() = Socket(InetAddress.getLoopbackAddress(), bridge.localPort).apply { soTimeout = 10_000 }

    /** Off the main thread (the session's replies run on it): [count] bytes [client] reads. */
    private fun reads(client: Socket, count: Int): ByteArray {
        val read = CompletableFuture.supplyAsync { ByteArray(count).also { DataInputStream(client.getInputStream()).readFully(it) } }
        assertTrue(session.await { read.isDone })
        return read.get()
    }

    /** The session is closed as the device's detach closes it, before the stores are cleared. */
    @After
    fun closeSession() {
        if (session.viewModel.currentSession?.device?.usbSession != null) session.close()
    }

    @Test
    fun loopbackClientExchangesBytesWithTheDevice() {
        session.start(adb)
        client().use { client ->
            client.getOutputStream().write("host:version".toByteArray())
            assertEquals("host:version", String(reads(client, 12)))
            client.getOutputStream().write("shell:ls".toByteArray())
            assertEquals("shell:ls", String(reads(client, 8)))
            assertEquals("host:versionshell:ls", String(adb.streams.values.single().written.toByteArray()))
        }
        // The client's close closes the device's stream.
        assertTrue(session.await { adb.streams.values.single().closed })
    }

    @Test
    fun deviceWithoutAnAdbEndClosesTheClient() {
        session.start()
        client().use { client ->
            val end = CompletableFuture.supplyAsync { client.getInputStream().read() }
            assertTrue(session.await { end.isDone })
            assertEquals(-1, end.get())
        }
    }

    @Test
    fun closingTheSessionClosesTheBridge() {
        session.start(adb)
        val bridge = bridge
        session.close()
        assertTrue(bridge.socket.isClosed)
        assertFalse(bridge.thread.isAlive)
    }
}
