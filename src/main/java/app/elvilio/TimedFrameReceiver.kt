/*
 * Sends one response packet over the USB transport and then records the send time, both in params
 * for the caller and in the packet latency stats; recordPacket forwards to the command timings.
 */
package app.elvilio

import kotlin.jvm.internal.Ref

private suspend fun timedFrameReceiver(
    elviLioDevice: app.transport.UsbChannel,
    flags: Int,
    sessionId: ResponsePacket,
    params: Ref.LongRef,
    size: Long
) {
    val usbTransport = elviLioDevice.transport as app.elvilio.UsbTransport

    usbTransport.sendPacket(flags, sessionId.type, sessionId.id, sessionId.payload)

    // Read after sendPacket returns, so it marks when the send finished.
    val now = System.nanoTime()
    params.element = now

    val clockInfo = elviLioDevice.stats as app.elvilio.StreamStats
    val da = clockInfo.packetLatencies
    da.recordPacket(sessionId, size, now)
}

/** Records the send of [packet], from [start] (nanoTime) to [now], with the command timings. */
internal fun IoStatsReporter.recordPacket(packet: ResponsePacket, start: Long, now: Long) =
    recordCommandTiming(packet, start, now)
