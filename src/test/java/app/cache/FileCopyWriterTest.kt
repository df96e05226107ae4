package app.cache

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import reading.ReadDecision
import storage.StorageSettings
import storage.TargetFileProvider

/** Reading a buffered telemetry file: what each decision does to the item, the copy and the file itself. */
class FileCopyWriterTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val temp by lazy { folder.newFolder() }
    private val settings by lazy {
        StorageSettings(folder.root, 30_000, 0, 60_000, 1024, 1 shl 20, TargetFileProvider { File(temp, it) })
    }

    private fun bufferedFile(created: Long, vararg items: String): File {
        val file = File(folder.newFolder(), "$created")
        file.writeBytes(items.fold(ByteArray(0)) { bytes, item -> bytes + byteArrayOf(item.length.toByte()) + item.toByteArray() })
        return file
    }

    private fun FileCopyWriter.next(decision: ReadDecision): Pair<Int, String?> {
        var seen: String? = null
        val result = process { seen = String(it as ByteArray); decision }
        return result to seen
    }

    @Test
    fun consumedItemsComeInOrderAndTheEndDeletesOnlyTheCopy() {
        val now = System.currentTimeMillis()
        val file = bufferedFile(now, "a", "bc")
        val writer = FileCopyWriter(file, now, settings)
        val copy = File(temp, file.name)
        assertTrue(copy.exists())

        assertEquals(1 to "a", writer.next(ReadDecision.CONSUMED))
        assertEquals(1 to "bc", writer.next(ReadDecision.CONSUMED))
        assertEquals(2 to null, writer.next(ReadDecision.CONSUMED))

        assertFalse(copy.exists())
        assertTrue(file.exists())
    }

    @Test
    fun tryLaterOffersTheSameItemAgain() {
        val now = System.currentTimeMillis()
        val writer = FileCopyWriter(bufferedFile(now, "a", "b"), now, settings)

        assertEquals(3 to "a", writer.next(ReadDecision.TRY_LATER))
        assertEquals(1 to "a", writer.next(ReadDecision.CONSUMED))
        assertEquals(1 to "b", writer.next(ReadDecision.CONSUMED))
    }

    @Test
    fun deleteRemovesTheFileAndItsCopyAndEndsReading() {
        val now = System.currentTimeMillis()
        val file = bufferedFile(now, "a", "b")
        val writer = FileCopyWriter(file, now, settings)

        assertEquals(2 to "a", writer.next(ReadDecision.DELETE))

        assertFalse(file.exists())
        assertFalse(File(temp, file.name).exists())
        assertEquals(2 to null, writer.next(ReadDecision.CONSUMED))
    }

    @Test
    fun fileAtItsAgeLimitIsNotRead() {
        val created = System.currentTimeMillis() - settings.maxFileAgeMillis
        val file = bufferedFile(created, "a")
        val writer = FileCopyWriter(file, created, settings)

        assertEquals(2 to null, writer.next(ReadDecision.CONSUMED))
        assertFalse(File(temp, file.name).exists())
    }
}
