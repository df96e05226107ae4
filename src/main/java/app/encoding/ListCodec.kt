package app.encoding

import app.serialization.ForwardingCodec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * A list whose elements go through [element] (the library's ArrayListSerializer; kind 0 is the
 * list kind of the merged class the code names).
 */
@Suppress("UNCHECKED_CAST")
class ListCodec(element: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ForwardingCodec<List<Any?>>(ListSerializer(element as KSerializer<Any?>))
