package app.elvilio

import app.serialization.Codec
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The binder-object serializer (BinderSerializer) under the name the interfaces and companions use. */
class RemoteInterfaceSerializer : BinderSerializer()

/**
 * The binder-object serializer (BinderSerializer) under the name most companions hand out; they
 * declare it as a KSerializer, a G7.a or a Codec, so it is all three.
 */
class ContinuationBase : G7.a, Codec {
    private val real = BinderSerializer()

    override fun c(): SerialDescriptor = real.descriptor

    override val descriptor: SerialDescriptor get() = real.descriptor

    override fun deserialize(decoder: Decoder): Any = real.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: Any) = real.serialize(encoder, value as ServiceRegistry.Mapper)

    override fun descriptor(): SerialDescriptor = real.descriptor

    override fun decode(decoder: Decoder): Any = real.deserialize(decoder)

    override fun encode(encoder: Encoder, value: Any?) = real.serialize(encoder, value as ServiceRegistry.Mapper)
}
