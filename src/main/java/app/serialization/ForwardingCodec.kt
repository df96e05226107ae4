package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A [Codec] that hands every call on to the library serializer [real]; what ArrayCodec, ListCodec
 * and ColorUtils.nullable share.
 */
abstract class ForwardingCodec<T>(private val real: KSerializer<T>) : KSerializer<T>, Codec {
    override val descriptor: SerialDescriptor get() = real.descriptor

    override fun descriptor(): SerialDescriptor = real.descriptor

    override fun serialize(encoder: Encoder, value: T) = real.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): T = real.deserialize(decoder)

    override fun decode(decoder: Decoder): Any? = deserialize(decoder)

    @Suppress("UNCHECKED_CAST")
    override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value as T)
}
