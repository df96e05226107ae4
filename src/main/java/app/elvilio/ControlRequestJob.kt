/*
 * Packs two Ints little-endian into an 8-byte body and sends it as a FlaggedPacket with code 0x17
 * and both flags false. An empty extra payload goes with it.
 */
package app.elvilio

import app.connection.UsbConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ControlRequestJob(private val elviLioDevice: UsbConnection, private val hello1: Int, private val hello2: Int) {
    suspend fun run(): Any? {
        val buf = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        buf.putInt(hello1)
        buf.putInt(hello2)
        val packet = FlaggedPacket(false, false, 0x17, buf.array())
        return elviLioDevice.sendBytes(packet, ByteArray(0))
    }
}
