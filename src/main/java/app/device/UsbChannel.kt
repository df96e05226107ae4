package app.device

import app.connection.UsbConnection
import app.elvilio.AccelerometerState
import app.elvilio.ResponsePacket
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The device connection under the name the sensor, microphone and binder services take it
 * (app.device.UsbChannel). The one instance is the session's [UsbConnection], which extends this
 * class; the members here hand on to it.
 */
abstract class UsbChannel : app.elvilio.channel.UsbChannel() {
    private val connection: UsbConnection get() = this as UsbConnection

    /** The next reply from the device, as text (UTF-8). */
    suspend fun readText(): String = String(connection.readResponse(), Charsets.UTF_8)

    /**
     * Sends two little-endian ints as the payload of a command of id [first] and type [second]
     * and returns the reply.
     */
    suspend fun sendIntPair(first: Int, second: Int): ByteArray {
        val payload = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(first).putInt(second).array()
        return connection.sendWithResponse(app.elvilio.BytesPacket(first, second, payload))
    }

    /** channel.UsbChannel.send under the name the binder services call. */
    suspend fun sendRaw(flag: Boolean, data: Any?) = send(flag, data)

    /**
     * The accelerometer simulation state the device starts from. The device's own reply to the
     * sensor configuration request is not worked out here, so this is the default state.
     */
    suspend fun sendSensorConfig(): AccelerometerState? = AccelerometerState()
}

/** The protocol version the device reports. */
val UsbChannel.maxVersion: Int get() = (this as UsbConnection).maxVersion

/** Sends [packet] and waits for the device's reply. */
suspend fun UsbChannel.sendWithResponse(packet: ResponsePacket): ByteArray = (this as UsbConnection).sendWithResponse(packet)
