package app.elvilio

/** Phase of one touch sample sent to the device. */
enum class TouchPhase {
    BEGIN,
    MOVE,
    END
}
