package app.elvilio

import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** Copying queued buffers out in pieces, with (variant 0) or without a 4-byte little-endian size before each. */
class BufferReaderTest {
    private val body = ByteArray(300) { it.toByte() }

    private fun readAll(variant: Int, total: Int, vararg buffers: ByteArray): ByteArray {
        val reader = BufferReader(Ref.IntRef(), buffers.map { ByteBuffer.wrap(it) }, Ref.IntRef(), variant)
        val out = ByteArray(total)
        var pos = 0
        while (pos < total) {
            val n = reader.invoke(out, pos, minOf(3, total - pos)) as Int
            if (n == 0) break
            pos += n
        }
        assertEquals(0, reader.invoke(ByteArray(3), 0, 3))
        assertEquals(total, pos)
        return out
    }

    @Test
    fun prefixedVariantPutsEachBufferBehindItsSize() {
        val out = readAll(0, 4 + 300 + 4 + 2, body, byteArrayOf(7, 8))
        val expected = byteArrayOf(0x2C, 0x01, 0, 0) + body + byteArrayOf(2, 0, 0, 0, 7, 8)
        assertArrayEquals(expected, out)
    }

    @Test
    fun plainVariantJoinsTheBuffers() {
        assertArrayEquals(body + byteArrayOf(7, 8), readAll(1, 302, body, byteArrayOf(7, 8)))
    }
}
