package app.elvilio

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.cbor.Cbor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Notification content and metadata in labelled CBOR: null fields, nested progress, required fields. */
@OptIn(ExperimentalSerializationApi::class)
class NotificationContentTest {
    private val cbor = Cbor { CborFlagPredicate(1, 0).invoke(this) }

    @Test
    fun metadataWithNullStringsRoundTrips() {
        val serializer = Metadata.Companion.serializer()
        val metadata = Metadata(15, -1, null, "downloads", null)

        val bytes = cbor.encodeToByteArray(serializer, metadata)
        val decoded = cbor.decodeFromByteArray(serializer, bytes) as Metadata

        assertEquals(metadata, decoded)
        assertEquals(-1, decoded.priority)
        assertEquals("downloads", decoded.channelId)
    }

    @Test
    fun contentCarriesItsProgressBar() {
        val serializer = DisplayContent.Companion.serializer()
        val progress = Progress(7, 100, 40, false)
        val content = DisplayContent(127, "Upload", "photo.jpg", null, null, true, false, progress)

        val bytes = cbor.encodeToByteArray(serializer, content)
        val decoded = cbor.decodeFromByteArray(serializer, bytes) as DisplayContent

        assertEquals(content, decoded)
        assertEquals(progress, decoded.progress)
    }

    @Test
    fun contentWithoutProgressEntryIsRejected() {
        val serializer = DisplayContent.Companion.serializer()
        val content = DisplayContent(127, "t", null, null, null, false, false, null)
        val full = cbor.encodeToByteArray(serializer, content)
        val withoutProgress = full.copyOf(full.size - 2).also { it[0] = 0xA6.toByte() }

        val error = assertThrows(MissingFieldException::class.java) {
            cbor.decodeFromByteArray(serializer, withoutProgress)
        }
        assertEquals(listOf("progress"), error.missingFields)
    }
}
