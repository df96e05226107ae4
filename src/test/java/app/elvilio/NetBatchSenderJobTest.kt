package app.elvilio

import android.app.Application
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import app.connection.UsbConnection
import java.io.DataInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowUsbDeviceConnection
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Tunnelled network packets: drained from the queue in batches of at most 128 KiB, each packet behind its size. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetBatchSenderJobTest {
    private val usb: UsbDeviceConnection = ReflectionHelpers.callConstructor(
        UsbDeviceConnection::class.java, ClassParameter.from(UsbDevice::class.java, null),
    ).apply { claimInterface(null, true) }
    private val wire = DataInputStream(Shadow.extract<ShadowUsbDeviceConnection>(usb).outgoingDataStream)
    private val reader = Executors.newSingleThreadExecutor()
    private val senderScope = CoroutineScope(Dispatchers.IO)
    private val queue = PacketQueue(UsbConnection(unopenedTransport(usb), StreamStats(ProviderState())), CoroutineScope(Job()))

    @After
    fun tearDown() {
        senderScope.cancel()
        queue.close()
        reader.shutdownNow()
    }

    private fun readPacket(): ByteArray = reader.submit<ByteArray> {
        val size = ByteArray(4).also { wire.readFully(it) }
        ByteArray(ByteBuffer.wrap(size).order(ByteOrder.LITTLE_ENDIAN).int).also { wire.readFully(it) }
    }.get(10, TimeUnit.SECONDS)

    private fun startSender() = senderScope.async { NetBatchSenderJob(queue)(this) }

    @Test
    fun batchTakesOnlyThePacketsThatFitIn128KiB() {
        val packets = List(3) { i -> ByteArray(65_000) { i.toByte() } }
        queue.pending.addAll(packets)
        queue.senderJob = Job()
        val sender = startSender()

        assertArrayEquals(packets[0], readPacket())
        assertEquals(1, queue.pending.size)
        assertArrayEquals(packets[1], readPacket())
        assertArrayEquals(packets[2], readPacket())
        runBlocking { withTimeout(10_000) { sender.await() } }
        assertNull(queue.senderJob)
    }

    @Test
    fun packetLargerThanABatchStillLeavesAndThoseAfterItFollow() {
        val big = ByteArray(200_000) { 1 }
        val small = ByteArray(10) { 2 }
        queue.pending.addAll(listOf(big, small))
        val sender = startSender()

        assertArrayEquals(big, readPacket())
        assertArrayEquals(small, readPacket())
        runBlocking { withTimeout(10_000) { sender.await() } }
    }
}
