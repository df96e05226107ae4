package app.elvilio

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.cbor.Cbor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** An exception sent back over VBinder: its class, optional message and stack frames in CBOR. */
@OptIn(ExperimentalSerializationApi::class)
class SerializableExceptionTest {
    private val cbor = Cbor { CborFlagPredicate(1, 0).invoke(this) }
    private val serializer = SerializableException.Companion.serializer()

    @Test
    fun exceptionWithNullMessageAndFramesRoundTrips() {
        val frames = arrayListOf<Any>(
            SerializableStackTraceElement("Main.kt", "app.Main", "run", 42),
            SerializableStackTraceElement(null, "app.Native", "call", -2),
        )
        val exception = SerializableException("java.io.IOException", null, frames)

        val decoded = cbor.decodeFromByteArray(serializer, cbor.encodeToByteArray(serializer, exception))

        assertEquals(exception, decoded)
        val firstFrame = (decoded as SerializableException).exceptionStack[0] as SerializableStackTraceElement
        assertEquals(42, firstFrame.lineNumber)
    }

    @Test
    fun exceptionWithoutStackIsRejected() {
        val exception = SerializableException("java.lang.Error", "boom", arrayListOf<Any>())
        val full = cbor.encodeToByteArray(serializer, exception)
        val withoutStack = full.copyOf(full.size - 2).also { it[0] = 0xA2.toByte() }

        val error = assertThrows(MissingFieldException::class.java) {
            cbor.decodeFromByteArray(serializer, withoutStack)
        }
        assertEquals(listOf("exceptionStack"), error.missingFields)
    }
}
