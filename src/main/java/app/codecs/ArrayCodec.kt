package app.codecs

import app.serialization.Codec
import app.serialization.ForwardingCodec
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlin.reflect.KClass

/** An array of [elementClass] whose elements go through [element] (the library's ArraySerializer). */
@OptIn(ExperimentalSerializationApi::class)
class ArrayCodec(elementClass: KClass<*>, element: Codec) : ForwardingCodec<Array<Any?>>(
    @Suppress("UNCHECKED_CAST")
    ArraySerializer(elementClass as KClass<Any>, element as KSerializer<Any?>)
)
