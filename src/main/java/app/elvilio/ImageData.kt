package app.elvilio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.serialization.Serializable

@Serializable
class ImageData(@JvmField val type: ImageType, @JvmField val data: ByteArray) {
    fun toBitmap(): Bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
    /** The decoding form the Java ImageDataSerializer uses (seen: the mask of decoded elements). */
    constructor(seen: Int, type: ImageType, data: ByteArray) : this(type, data)

    companion object {
        /** The element serializers the Java ImageDataSerializer reads: the type's enum serializer. */
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf(kotlinx.serialization.serializer<ImageType>())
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
