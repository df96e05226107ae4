package app.elvilio

/** Defaults of the simulated accelerometer ([AccelerometerState]): gravity and both speeds. */
class SensorConfig(
    @JvmField val gravity: Float = 9.8f,
    @JvmField val minSpeed: Float = 5.0f,
    @JvmField val maxSpeed: Float = 5.0f
)
