package app.elvilio

/** Latest phone sensor readings kept by [SensorMonitor] and filled by its [SensorListener]s. */
class SensorReadings {
    @JvmField var maxRange = 0f
    @JvmField val accelerometer = SensorValue()
    @JvmField val gyroscope = SensorValue()
    @JvmField val magnetometer = SensorValue()
    @JvmField var light = 0f
    @JvmField var proximity = 0f
}
