@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.elvilio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ImageDataSerializer::class)
class ImageData(val type: ImageType, val data: ByteArray) {
    // Decoding constructor: both fields must have been read.
    constructor(seen: Int, type: ImageType?, data: ByteArray?) : this(type!!, data!!) {
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, ImageDataSerializer.descriptor)
        }
    }

    fun toBitmap(): Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            serializer<ImageType>(), ByteArraySerializer()
        )
    }
    /**
     * Equality compares the byte contents, not the array reference; hashCode uses contentHashCode
     * so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageData
        if (type != other.type) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }
    override fun hashCode(): Int = 31 * type.hashCode() + data.contentHashCode()
    override fun toString(): String = "ImageData(type=$type, data=${data.contentToString()})"
}
