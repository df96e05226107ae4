package app.elvilio

import kotlinx.serialization.Serializable

/** Encoding of the bytes of an ImageData. */
@Serializable
enum class ImageType {
    PNG,
    JPEG,
    WEBP
}
