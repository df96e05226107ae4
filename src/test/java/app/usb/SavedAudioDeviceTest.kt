package app.usb

import app.usb3.AudioRoute
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The saved audio output choice: the JSON text stored in settings and reading it back. */
class SavedAudioDeviceTest {
    private val serializer = SavedAudioDevice.Companion.serializer()

    @Test
    fun choiceIsStoredAsCategoryNameAndReadBack() {
        val device = SavedAudioDevice(AudioRoute.BLUETOOTH, "Buds Pro")

        val text = Json.Default.encodeToString(serializer, device)

        assertEquals("""{"category":"BLUETOOTH","name":"Buds Pro"}""", text)
        assertEquals(device, Json.Default.decodeFromString(serializer, text))
    }

    @Test
    fun storedChoiceWithoutNameIsRejected() {
        val error = assertThrows(MissingFieldException::class.java) {
            Json.Default.decodeFromString(serializer, """{"category":"WIRED"}""")
        }
        assertEquals(listOf("name"), error.missingFields)
    }
}
