package app.cache

import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import storage.StorageSettings

/** The telemetry disk buffer: what a new file clears, and what closing the open file keeps. */
class DiskCacheTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun cache(dir: File) = DiskCache(
        dir, StorageSettings(dir, 30_000, 0, 60_000, 1024, 1 shl 20, null), { it }, { it },
    )

    @Test
    fun newFileDropsExpiredAndUnfinishedFilesAndKeepsFreshOnes() {
        val dir = folder.newFolder()
        val now = System.currentTimeMillis()
        val expired = File(dir, "${now - 120_000}").apply { writeText("old") }
        val fresh = File(dir, "${now - 10_000}").apply { writeText("new") }
        val unfinished = File(dir, "${now - 5_000}.ongoing").apply { writeText("partial") }

        cache(dir).newEditor()

        assertFalse(expired.exists())
        assertFalse(unfinished.exists())
        assertTrue(fresh.exists())
        assertEquals(listOf(fresh), cache(dir).snapshots().toList())
    }

    @Test
    fun closeCurrentCommitsTheFileThatNewEditorOpened() {
        val dir = folder.newFolder()
        val cache = cache(dir)
        val editor = cache.newEditor()
        assertEquals(1, editor.write("record".toByteArray()))
        assertFalse(editor.file.exists())

        cache.closeCurrent()

        assertTrue(editor.isCommitted)
        assertArrayEquals(byteArrayOf(6) + "record".toByteArray(), editor.file.readBytes())
        assertEquals(listOf(editor.file), cache.snapshots().toList())
    }
}
