package app.encoding

import app.serialization.Codec
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * kotlinx.serialization's Encoder and CompositeEncoder in one view, under the name the generated
 * serializers use: beginStructure gives the view of the structure's encoder.
 */
abstract class Encoder {
    abstract fun beginStructure(descriptor: SerialDescriptor): Encoder

    abstract fun encodeNullableElement(descriptor: SerialDescriptor, index: Int, codec: Codec, value: Any?)

    abstract fun endStructure(descriptor: SerialDescriptor)

    companion object {
        @JvmStatic
        fun of(encoder: kotlinx.serialization.encoding.Encoder): Encoder = Top(encoder)
    }

    private class Top(private val real: kotlinx.serialization.encoding.Encoder) : Encoder() {
        override fun beginStructure(descriptor: SerialDescriptor): Encoder = Structure(real.beginStructure(descriptor))

        override fun encodeNullableElement(descriptor: SerialDescriptor, index: Int, codec: Codec, value: Any?) =
            throw IllegalStateException("No structure begun")

        override fun endStructure(descriptor: SerialDescriptor) = throw IllegalStateException("No structure begun")
    }

    private class Structure(private val real: CompositeEncoder) : Encoder() {
        override fun beginStructure(descriptor: SerialDescriptor): Encoder = throw IllegalStateException("Structure already begun")

        @Suppress("UNCHECKED_CAST")
        override fun encodeNullableElement(descriptor: SerialDescriptor, index: Int, codec: Codec, value: Any?) =
            real.encodeNullableSerializableElement(descriptor, index, codec as SerializationStrategy<Any>, value)

        override fun endStructure(descriptor: SerialDescriptor) = real.endStructure(descriptor)
    }
}
