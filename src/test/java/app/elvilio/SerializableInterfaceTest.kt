package app.elvilio

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import org.junit.Assert.assertEquals
import org.junit.Test

/** A binder object reference on the VBinder link: its descriptor and signed handle in labelled CBOR. */
@OptIn(ExperimentalSerializationApi::class)
class SerializableInterfaceTest {
    private val cbor = Cbor { CborFlagPredicate(1, 0).invoke(this) }

    @Test
    fun localReferenceKeepsDescriptorAndNegativeHandle() {
        val serializer = SerializableInterface.Companion.serializer()
        val reference = SerializableInterface("com.fennetix.elvilio.gnss.IGeoCtrl", -7_000_000_000L)

        val bytes = cbor.encodeToByteArray(serializer, reference)

        assertEquals(0xA2, bytes[0].toInt() and 0xFF)
        assertEquals(1, bytes[1].toInt())
        assertEquals(reference, cbor.decodeFromByteArray(serializer, bytes))
    }
}
