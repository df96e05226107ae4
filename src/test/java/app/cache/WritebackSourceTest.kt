package app.cache

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import reading.ReadDecision
import storage.StorageSettings
import storage.TargetFileProvider

/** Closing a read telemetry file: the items not yet consumed are written back to it, a fully read file goes. */
class WritebackSourceTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun source(vararg items: String): Pair<WritebackSource, File> {
        val temp = folder.newFolder()
        val settings = StorageSettings(folder.root, 30_000, 0, 60_000, 1024, 1 shl 20, TargetFileProvider { File(temp, it) })
        val created = System.currentTimeMillis()
        val file = File(folder.newFolder(), "$created")
        file.writeBytes(items.fold(ByteArray(0)) { bytes, item -> bytes + byteArrayOf(item.length.toByte()) + item.toByteArray() })
        return WritebackSource(FileCopyWriter(file, created, settings), IndicatorSpec(file, created, settings)) to file
    }

    @Test
    fun closeAfterAPartialReadKeepsOnlyTheUnconsumedItems() {
        val (source, file) = source("a", "b", "c")
        assertEquals(1, source.process { ReadDecision.CONSUMED })
        assertEquals(3, source.process { ReadDecision.TRY_LATER })

        source.close()

        assertArrayEquals(byteArrayOf(1, 'b'.code.toByte(), 1, 'c'.code.toByte()), file.readBytes())
    }

    @Test
    fun closeAfterEveryItemWasConsumedDeletesTheFile() {
        val (source, file) = source("a", "b")
        while (source.process { ReadDecision.CONSUMED } == 1) {
        }

        source.close()

        assertFalse(file.exists())
    }
}
