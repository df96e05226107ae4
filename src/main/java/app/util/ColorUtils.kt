package app.util

import app.serialization.Codec
import app.serialization.ForwardingCodec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** The serializer helpers under the name the generated code calls: nullable = the library's .nullable. */
object ColorUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun nullable(codec: Codec): Codec = NullableCodec((codec as KSerializer<Any>).nullable)

    private class NullableCodec(real: KSerializer<Any?>) : ForwardingCodec<Any?>(real)
}
