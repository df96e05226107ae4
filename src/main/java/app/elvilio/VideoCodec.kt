package app.elvilio

/** Video codecs the device can be asked to record the screen with. */
enum class VideoCodec {
    H264
}
