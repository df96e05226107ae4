package app.codecs

import app.serialization.Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The library's String serializer under the name the generated serializers use. */
object StringCodec : KSerializer<String> by String.serializer(), Codec {
    override fun descriptor(): SerialDescriptor = descriptor

    override fun decode(decoder: Decoder): Any = deserialize(decoder)

    override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value as String)
}
