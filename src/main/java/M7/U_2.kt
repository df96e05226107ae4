package M7

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The VBinder value serializer (app.codecs.ValueCodec) under the name BinderCallResponse builds it with. */
class U_2(kind: Int) : app.codecs.ValueCodec(kind), G7.a {
    override fun c(): SerialDescriptor = super<app.codecs.ValueCodec>.descriptor

    override val descriptor: SerialDescriptor get() = super<app.codecs.ValueCodec>.descriptor

    override fun serialize(encoder: Encoder, value: Any) = super<app.codecs.ValueCodec>.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): Any = super<app.codecs.ValueCodec>.deserialize(decoder)
}
