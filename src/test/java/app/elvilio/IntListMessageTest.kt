package app.elvilio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Commands to the device: the int-list command's id and payload layout. */
class IntListMessageTest {
    @Test
    fun intListIsCommand26WithLittleEndianInts() {
        val message = IntListMessage(listOf(1, 256, -1))

        val expected = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(1).putInt(256).putInt(-1).array()
        assertEquals(26, message.id)
        assertArrayEquals(expected, message.payload)
    }
}
