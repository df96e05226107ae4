package app.decoding

import kotlinx.serialization.descriptors.SerialDescriptor

/** kotlinx.serialization's Decoder under the name the generated serializers take: beginStructure gives a StructureDecoder. */
interface Decoder : kotlinx.serialization.encoding.Decoder {
    override fun beginStructure(descriptor: SerialDescriptor): StructureDecoder

    companion object {
        @JvmStatic
        fun of(decoder: kotlinx.serialization.encoding.Decoder): Decoder =
            decoder as? Decoder ?: Wrapper(decoder)
    }

    private class Wrapper(private val real: kotlinx.serialization.encoding.Decoder) :
        Decoder, kotlinx.serialization.encoding.Decoder by real {
        override fun beginStructure(descriptor: SerialDescriptor): StructureDecoder =
            StructureDecoder.of(real.beginStructure(descriptor))
    }
}
