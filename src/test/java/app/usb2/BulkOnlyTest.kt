package app.usb2

import app.usb3.UdiskConnection
import app.usb3.UsbDeviceManager
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.DeviceStandIn
import standin.MassStorage

/** The Bulk-Only framing of the U-disk link (CBW out, data, CSW in) and its status checks. */
@RunWith(RobolectricTestRunner::class)
class BulkOnlyTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(device: DeviceStandIn): UdiskConnection {
        // A scope that never runs what is launched in it: the manager's own jobs are not under test.
        val idle = CoroutineScope(Executor { }.asCoroutineDispatcher())
        return UdiskConnection(app, UsbDeviceManager(device.device(), app, idle))
    }

    @Test
    fun transformSendsTheSecurityProtocolBlocksAndReturnsTheDevicesAnswer() {
        val device = DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-U", true)
        var payload = ByteArray(0)
        device.storage.commands[0xB5] = MassStorage.Command { _, data -> payload = data; MassStorage.Answer.ok(ByteArray(0)) }
        device.storage.commands[0xA2] = MassStorage.Command { _, _ -> MassStorage.Answer.ok(payload.reversedArray()) }
        val link = open(device)
        try {
            assertArrayEquals(byteArrayOf(3, 2, 1), link.transform(byteArrayOf(1, 2, 3)))
            val (out, inn) = device.storage.received.filter { it.opcode() != 0 }.takeLast(2)
            assertEquals(listOf(false, 3, 0xB5, 3), listOf(out.`in`, out.dataLength, out.opcode(), ByteBuffer.wrap(out.cb, 6, 4).int))
            assertEquals(listOf(true, 4096, 0xA2, 4096), listOf(inn.`in`, inn.dataLength, inn.opcode(), ByteBuffer.wrap(inn.cb, 6, 4).int))
            assertTrue(out.tag != inn.tag)
        } finally {
            link.close2()
        }
    }

    @Test
    fun failedStatusAndShortDataAreErrors() {
        val device = DeviceStandIn.attach(DeviceStandIn.Mode.UDISK, "SN-U", true)
        val link = open(device)
        try {
            val storage = link.usbConnection
            device.storage.commands[0x12] = MassStorage.Command { _, _ -> MassStorage.Answer.failed() }
            assertEquals("Command failed", assertThrows(IOException::class.java) { storage.inquiry(0x80) }.message)
            // 10 bytes sent while the CSW's residue 0 says all 128 came.
            device.storage.commands[0x12] = MassStorage.Command { _, _ -> MassStorage.Answer(0, ByteArray(10), 0) }
            assertEquals("Not meaningful", assertThrows(IOException::class.java) { storage.inquiry(0x80) }.message)
        } finally {
            link.close2()
        }
    }
}
