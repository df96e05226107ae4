package app.encoding

import app.serialization.Codec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A list whose elements go through [element] (the library's ArrayListSerializer; kind 0 is the
 * list kind of the merged class the code names).
 */
class ListCodec(element: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : KSerializer<List<Any?>>, Codec {
    @Suppress("UNCHECKED_CAST")
    private val real: KSerializer<List<Any?>> = ListSerializer(element as KSerializer<Any?>)

    override val descriptor: SerialDescriptor get() = real.descriptor

    override fun descriptor(): SerialDescriptor = real.descriptor

    override fun serialize(encoder: Encoder, value: List<Any?>) = real.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): List<Any?> = real.deserialize(decoder)

    override fun decode(decoder: Decoder): Any = deserialize(decoder)

    @Suppress("UNCHECKED_CAST")
    override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value as List<Any?>)
}
