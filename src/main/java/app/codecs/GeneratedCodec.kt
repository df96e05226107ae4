package app.codecs

import app.descriptors.Descriptor
import app.serialization.Codec
import kotlinx.serialization.KSerializer

/**
 * A generated serializer under the name the decompiled serializers implement: its element
 * serializers as Codecs, its Descriptor, and deserialize/serialize taking the app's Decoder and
 * Encoder views; the library's forms hand on to them.
 */
interface GeneratedCodec : KSerializer<Any?> {
    fun childSerializers(): Array<Codec?>

    override val descriptor: Descriptor

    fun deserialize(decoder: app.decoding.Decoder): Any?

    fun serialize(encoder: app.encoding.Encoder, value: Any?)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): Any? =
        deserialize(app.decoding.Decoder.of(decoder))

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: Any?) =
        serialize(app.encoding.Encoder.of(encoder), value)
}
