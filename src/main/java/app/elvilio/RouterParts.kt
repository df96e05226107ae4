package app.elvilio

import app.connection.UsbConnection
import app.transport.ApiClient
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

/*
 * Names Router, PacketReceiver and ProbeTask call, supplied here.
 */

/** The device link a [Router] was built with (the router keeps it, nothing reads it). */
class UsbTransport2(@JvmField val device: ApiClient, @JvmField val scope: CoroutineScope) {
    /** Holds nothing of its own to release (the device link belongs to the session). */
    fun close() {
    }
}

/** The "enable events" command (8, type 0, [1]) and other plain device commands. */
class Request(id: Int, type: Int, payload: ByteArray?) : ResponsePacket(id, type, payload)

/** A device command given as (reliable, ordered, id, payload). */
class RequestOptions(reliable: Boolean, ordered: Boolean, id: Int, payload: ByteArray?) :
    ResponsePacket(reliable, ordered, id, payload)

/** The block Router launches to read (kind 1) or to subscribe to events (kind 0). */
@Suppress("UNUSED_PARAMETER")
internal fun PacketReceiver(router: Router, unused: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { PacketReceiver(router, kind).invoke(this) }

/** Reads the next frame from the device into [buffer]: the byte count, or null when none came. */
suspend fun ApiClient.sendFrame(continuous: Boolean, buffer: ByteArray): Int? =
    (this as UsbConnection).receive(continuous, buffer)

/** Sends [packet] with [data] and does not wait for a reply. */
suspend fun ApiClient.sendBytes(packet: ResponsePacket, data: ByteArray) = (this as UsbConnection).sendBytes(packet, data)

/** Sends [packet] and waits for the device's reply ([scope] is the caller's). */
@Suppress("UNUSED_PARAMETER")
suspend fun ApiClient.checkConverters(scope: CoroutineScope, packet: ResponsePacket): ByteArray =
    (this as UsbConnection).sendWithResponse(packet)

/** Sends [request], then hands every frame of its stream (the request's id) to [handler]. */
suspend fun UsbConnection.subscribe(request: ResponsePacket, handler: (ByteBuffer) -> Unit) {
    stream(request.id)
    dispatchBytes(request)
    receiveUnsolicited(request.id, handler)
}

/**
 * A device request ProbeTask retries: [kind] 0 and 1 send the command of that id with no
 * payload and wait for the reply.
 */
class DeviceCallTask(private val device: ApiClient, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (device as UsbConnection).sendWithResponse(RequestOptions(false, false, kind, null))
}

/** The device's next reply as a little-endian int. */
suspend fun readIntReply(client: ApiClient): Int =
    ByteBuffer.wrap((client as UsbConnection).readResponse()).order(java.nio.ByteOrder.LITTLE_ENDIAN).int

/** The device's next reply as a little-endian long. */
suspend fun readLongReply(client: ApiClient): Long =
    ByteBuffer.wrap((client as UsbConnection).readResponse()).order(java.nio.ByteOrder.LITTLE_ENDIAN).long
