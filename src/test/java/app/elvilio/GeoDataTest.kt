package app.elvilio

import java.nio.ByteBuffer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.cbor.Cbor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The location fix sent to the device's gnssService: its labelled CBOR form and its wire name. */
@OptIn(ExperimentalSerializationApi::class)
class GeoDataTest {
    private val cbor = Cbor { CborFlagPredicate(1, 0).invoke(this) }
    private val fix = GeoData(52.52, 13.405, 34.0, 1.5f, 90f, 4f, 1_700_000_000_000L)

    @Test
    fun fixTravelsUnderNumericLabelsAndDecodesBack() {
        val bytes = cbor.encodeToByteArray(GeoDataSerializer.INSTANCE, fix)

        val expected = ByteBuffer.allocate(bytes.size).put(0xA8.toByte())
            .put(1).put(0xFB.toByte()).putDouble(52.52)
            .put(2).put(0xFB.toByte()).putDouble(13.405)
            .put(3).put(0xFB.toByte()).putDouble(34.0)
            .put(4).put(0xFA.toByte()).putFloat(1.5f)
            .put(5).put(0xFA.toByte()).putFloat(90f)
            .put(6).put(0xFA.toByte()).putFloat(4f)
            .put(7).put(0x1B).putLong(1_700_000_000_000L)
            .put(8).put(0x6B).put("android_gps".toByteArray())
        assertArrayEquals(expected.array(), bytes)
        assertEquals(fix, cbor.decodeFromByteArray(GeoDataSerializer.INSTANCE, bytes))
        assertEquals("android_gps", fix.provider)
    }

    @Test
    fun fixWithoutProviderIsRejected() {
        val full = cbor.encodeToByteArray(GeoDataSerializer.INSTANCE, fix)
        val withoutProvider = full.copyOf(full.size - 2 - "android_gps".length).also { it[0] = 0xA7.toByte() }

        val error = assertThrows(MissingFieldException::class.java) {
            cbor.decodeFromByteArray(GeoDataSerializer.INSTANCE, withoutProvider)
        }
        assertEquals(listOf("provider"), error.missingFields)
    }

    @Test
    fun loadingGeoDataRegistersItsWireNameBothWays() {
        GeoData.Companion.serializer()

        assertEquals(GeoData::class, ClassRegistry.typeMap["com.fennetix.elvilio.gnss.GeoData"])
        assertEquals("com.fennetix.elvilio.gnss.GeoData", ClassRegistry.typeCache[GeoData::class])
        assertEquals(Unit::class, ClassRegistry.typeMap["kotlin.Unit"])
    }
}
