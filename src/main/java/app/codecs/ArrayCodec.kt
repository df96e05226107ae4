package app.codecs

import app.serialization.Codec
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

/** An array of [elementClass] whose elements go through [element] (the library's ArraySerializer). */
@OptIn(ExperimentalSerializationApi::class)
class ArrayCodec(elementClass: KClass<*>, element: Codec) : KSerializer<Array<Any?>>, Codec {
    @Suppress("UNCHECKED_CAST")
    private val real: KSerializer<Array<Any?>> =
        ArraySerializer(elementClass as KClass<Any>, element as KSerializer<Any?>)

    override val descriptor: SerialDescriptor get() = real.descriptor

    override fun descriptor(): SerialDescriptor = real.descriptor

    override fun serialize(encoder: Encoder, value: Array<Any?>) = real.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Array<Any?> = real.deserialize(decoder)

    override fun decode(decoder: Decoder): Any = deserialize(decoder)

    @Suppress("UNCHECKED_CAST")
    override fun encode(encoder: Encoder, value: Any?) = serialize(encoder, value as Array<Any?>)
}
