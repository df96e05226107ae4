package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.cbor.CborBuilder

/** Builds the CBOR codec of the VBinder wire format. */
@OptIn(ExperimentalSerializationApi::class)
object CodecFactory {
    @JvmStatic
    fun create(config: CborBuilder.() -> Unit): Cbor = Cbor(builderAction = config)
}
