package app.util

import app.serialization.Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The serializer helpers under the name the generated code calls: nullable = the library's .nullable. */
object ColorUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(codec: Codec): Codec = NullableCodec((codec as KSerializer<Any>).nullable)

    private class NullableCodec(private val real: KSerializer<Any?>) : KSerializer<Any?>, Codec {
        override val descriptor: SerialDescriptor get() = real.descriptor

        override fun descriptor(): SerialDescriptor = real.descriptor

        override fun serialize(encoder: Encoder, value: Any?) = real.serialize(encoder, value)

        override fun deserialize(decoder: Decoder): Any? = real.deserialize(decoder)

        override fun decode(decoder: Decoder): Any? = deserialize(decoder)

        override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value)
    }
}
