package app.elvilio

/**
 * Three-axis value of the simulated accelerometer state ([AccelerometerState]): gravity, velocity
 * and position, each with the accuracy byte sent along with it.
 */
class Vec3(
    @JvmField var x: Float,
    @JvmField var y: Float,
    @JvmField var z: Float,
    @JvmField var status: SensorAccuracy = SensorAccuracy.ACCURACY_HIGH
) {
    /** All three axes start at [value]. */
    constructor(value: Float) : this(value, value, value)
}
