package app.elvilio

/** Encoding of the bytes of an ImageData. */
enum class ImageType {
    PNG,
    JPEG,
    WEBP
}
