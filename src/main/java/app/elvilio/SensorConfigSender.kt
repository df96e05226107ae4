/*
 * Either asks the transport for its sensor configuration or sends the monitor's current sensor
 * state, with invoke choosing by kind. The state is packed as little-endian floats and one-byte
 * status codes in a fixed order, and the layout depends on the device's protocol version.
 */
package app.elvilio

import kotlinx.coroutines.CoroutineScope
import app.device.maxVersion
import app.device.sendWithResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Coroutine bodies started by [SensorMonitor]. Kinds 0 and 1 return the
 * transport's sensor configuration result; any other kind sends the current
 * state, with velocity and position only from protocol version 6 on.
 */
internal class SensorConfigSender(private val monitor: SensorMonitor, private val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // Kinds 0 and 1 take the same path and pass the result through untyped, which start
            // then casts to AccelerometerState.
            0 -> monitor.usbTransport.sendSensorConfig()
            1 -> monitor.usbTransport.sendSensorConfig()
            else -> {
                val dev = monitor.usbTransport
                val state = monitor.state
                // Gravity takes 13 bytes (three floats and a status byte) and angle and speeds
                // take 12. Velocity and position add 13 bytes each, giving 51.
                if (dev.maxVersion >= 6) {
                    val config = ByteBuffer.allocate(51).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(state.gravity.x).putFloat(state.gravity.y)
                        .putFloat(state.gravity.z).put(state.gravity.status.code)
                        .putFloat(state.angle).putFloat(state.minSpeed).putFloat(state.maxSpeed)
                        .putFloat(state.velocity.x).putFloat(state.velocity.y)
                        .putFloat(state.velocity.z).put(state.velocity.status.code)
                        .putFloat(state.position.x).putFloat(state.position.y)
                        .putFloat(state.position.z).put(state.position.status.code)
                        .array()
                    dev.sendWithResponse(Packet(13, 2, config))
                } else {
                    // Older devices get only the first 25 bytes, holding gravity, angle and
                    // speeds.
                    val config = ByteBuffer.allocate(25).order(ByteOrder.LITTLE_ENDIAN)
                        .putFloat(state.gravity.x).putFloat(state.gravity.y)
                        .putFloat(state.gravity.z).put(state.gravity.status.code)
                        .putFloat(state.angle).putFloat(state.minSpeed)
                        .putFloat(state.maxSpeed).array()
                    dev.sendWithResponse(Packet(13, 2, config))
                }
                // The send path returns Unit, so the device's response is not passed back.
                Unit
            }
        }
    }
    companion object {
        /** Kind 0: reads the device's sensor configuration when the monitor starts. */
        suspend fun start(monitor: SensorMonitor): AccelerometerState? =
            kotlinx.coroutines.coroutineScope { SensorConfigSender(monitor, 0).invoke(this) } as AccelerometerState?
    }
}
