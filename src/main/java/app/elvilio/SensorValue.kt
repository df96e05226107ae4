package app.elvilio

/** One three-axis sensor reading and its accuracy. */
class SensorValue @JvmOverloads constructor(
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var z: Float = 0f,
    @JvmField var status: SensorAccuracy = SensorAccuracy.NO_CONTACT
)
