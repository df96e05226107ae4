package app.stream

import app.connection.UsbConnection
import kotlinx.coroutines.flow.FlowCollector

/** Hands the device's frames of one type (a stream the device was asked to start) to handler. */
class DeviceFrameHandler(
    val device: UsbConnection,
    val type: Int,
    private val handler: FlowCollector<Any?>,
) : FlowCollector<ByteArray> {
    override suspend fun emit(value: ByteArray) {
        handler.emit(value)
    }
}
