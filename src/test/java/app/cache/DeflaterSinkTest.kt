package app.cache

import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import reading.ReadDecision
import storage.StorageSettings
import storage.TargetFileProvider

/** Compression of the telemetry disk buffer: what DeflaterSink writes, InflaterSource gives back record by record. */
class DeflaterSinkTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun settings(maxFileSize: Int): StorageSettings {
        val temp = folder.newFolder()
        return StorageSettings(
            folder.newFolder(), 30_000, 0, 60_000, maxFileSize, 4 shl 20, TargetFileProvider { File(temp, it) },
        )
    }

    private fun compressedCache(settings: StorageSettings) =
        DiskCache(settings.rootDir, settings, { DeflaterSink(it as CacheEditor) }, { it })

    private fun readBack(file: File, settings: StorageSettings): List<ByteArray> {
        val records = mutableListOf<ByteArray>()
        val source = InflaterSource(FileCopyWriter(file, file.name.toLong(), settings))
        while (source.process { records.add(it as ByteArray); ReadDecision.CONSUMED } == 1) {
        }
        source.close()
        return records.filter { it.isNotEmpty() }
    }

    @Test
    fun recordsWrittenToTheCacheReadBackInOrder() {
        val settings = settings(1 shl 20)
        val cache = compressedCache(settings)
        val records = listOf("span one", "span two", "span one again").map { it.toByteArray() }
        val editor = cache.newEditor()
        records.forEach { assertEquals(1, editor.write(it)) }

        cache.closeCurrent()

        val read = readBack(editor.file, settings)
        assertEquals(records.size, read.size)
        records.zip(read).forEach { (written, back) -> assertArrayEquals(written, back) }
    }

    @Test
    fun recordLargerThanTheDeflateBufferStaysOneItem() {
        val settings = settings(1 shl 20)
        val cache = compressedCache(settings)
        val large = Random(7).nextBytes(10_000)
        val editor = cache.newEditor()
        editor.write(large)
        editor.write("next".toByteArray())
        cache.closeCurrent()

        val read = readBack(editor.file, settings)

        assertEquals(2, read.size)
        assertArrayEquals(large, read[0])
        assertArrayEquals("next".toByteArray(), read[1])
    }

    @Test
    fun writeToACommittedFileFinishesItAndIsRefused() {
        val settings = settings(16)
        val cache = compressedCache(settings)
        val editor = cache.newEditor()
        assertEquals(1, editor.write("a record that fills the file".toByteArray()))

        assertEquals(2, editor.write("refused".toByteArray()))

        assertTrue(editor.file.exists())
        assertFalse(File(editor.file.path + ".ongoing").exists())
        val length = editor.file.length()
        cache.closeCurrent()
        assertEquals(length, editor.file.length())
        assertEquals(listOf("a record that fills the file"), readBack(editor.file, settings).map { String(it) })
    }
}
