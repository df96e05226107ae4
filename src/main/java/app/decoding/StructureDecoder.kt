package app.decoding

import app.serialization.Codec
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** kotlinx.serialization's CompositeDecoder under the name the generated serializers use. */
interface StructureDecoder : CompositeDecoder {
    /** A nullable element through [codec] (a Codec that is a library serializer). */
    @Suppress("UNCHECKED_CAST")
    fun decodeNullableElement(descriptor: SerialDescriptor, index: Int, codec: Codec, previous: Any?): Any? =
        decodeNullableSerializableElement(descriptor, index, codec as DeserializationStrategy<Any>, previous)

    companion object {
        @JvmStatic
        fun of(decoder: CompositeDecoder): StructureDecoder = decoder as? StructureDecoder ?: Wrapper(decoder)
    }

    private class Wrapper(real: CompositeDecoder) : StructureDecoder, CompositeDecoder by real
}
