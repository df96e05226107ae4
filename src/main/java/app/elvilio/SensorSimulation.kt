package app.elvilio

/** Holder of the sensor simulation's default configuration. */
object SensorSimulation {
    @JvmField
    val defaultConfig = SensorConfig()
}
