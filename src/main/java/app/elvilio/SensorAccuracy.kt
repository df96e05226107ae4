package app.elvilio

/** Accuracy of a sensor reading; [code] is the byte sent to the device (SensorManager status + 1). */
enum class SensorAccuracy(@JvmField val code: Byte) {
    NO_CONTACT(0),
    UNRELIABLE(1),
    ACCURACY_LOW(2),
    ACCURACY_MEDIUM(3),
    ACCURACY_HIGH(4)
}
