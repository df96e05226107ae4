package app.elvilio

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.device.DeviceConnectionFragment
import com.fennetix.elvilio.client.app.DevicePageStart
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import servers.StorageDocuments
import standin.SharedFolderDevice

/** The phone's shared folder lent to the device during a live session: picked on the device's page, then used by the device. */
@RunWith(RobolectricTestRunner::class)
class SharedFolderTest : PhoneServicesTest() {
    private val folder = SharedFolderDevice(device)
    private val dir: File = Files.createTempDirectory("shared").toFile()
    private val tree by lazy { StorageDocuments.install(dir) }

    /** The page of the device [serial] (a new one: its store is empty), with its OS up and the session started; once the app handed the device its shared folder. */
    private fun connectedPage(serial: String): DeviceConnectionFragment {
        val page = DevicePageStart.openConnectedPage(serial, device).second
        assertTrue(session.await { folder.provider != null })
        return page
    }

    /** Taps the page's "Save at" cell and answers the system's folder picker with [picked] (null: cancelled). */
    private fun pick(page: DeviceConnectionFragment, picked: Uri?) {
        val list = page.binding.functionList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(2)!!.itemView as ViewGroup).performClick()
        session.idle(0)
        val picker = shadowOf(page.requireActivity()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        val result = if (picked == null) null else Intent().setData(picked)
        shadowOf(page.requireActivity()).receiveResult(picker.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    }

    private val root get() = session.viewModel.currentSession!!.device.usbSession!!.mediaController.sharedFolderRoot

    /** The session is closed as the device's detach closes it, before the stores are cleared. */
    @After
    fun closeSession() {
        if (session.viewModel.currentSession?.device?.usbSession != null) session.close()
    }

    @Test
    fun deviceListsReadsWritesRenamesAndDeletesInThePickedFolder() {
        File(dir, "notes.txt").writeText("from the phone")
        pick(connectedPage("SN-FOLDER"), tree)
        assertTrue(session.await { root?.value == tree })

        assertEquals(listOf("notes.txt"), deviceCalls { folder.list("/") })
        assertEquals("from the phone", String(deviceCalls { folder.read("/notes.txt") }))
        assertEquals(14L, deviceCalls { folder.size("/notes.txt") })

        assertEquals(15, deviceCalls { folder.write("/notes.txt", "from the device".toByteArray()) })
        assertEquals("from the device", File(dir, "notes.txt").readText())

        deviceCalls { folder.rename("/notes.txt", "kept.txt") }
        assertEquals(listOf("kept.txt"), dir.list()!!.toList())
        assertEquals(listOf("kept.txt"), deviceCalls { folder.list("/") })

        deviceCalls { folder.delete("/kept.txt") }
        assertEquals(emptyList<String>(), dir.list()!!.toList())
        assertEquals(emptyList<String>(), deviceCalls { folder.list("/") })
    }

    @Test
    fun withoutAPickedFolderTheDeviceFindsNone() {
        File(dir, "notes.txt").writeText("from the phone")
        // The folder is there to pick, but the pick is cancelled.
        tree
        pick(connectedPage("SN-NO-FOLDER"), null)
        session.idle(1)

        assertNull(root?.value)
        assertNull(deviceCalls { folder.list("/") })
        assertTrue(deviceCalls { runCatching { folder.read("/notes.txt") } }.isFailure)
        assertTrue(deviceCalls { runCatching { folder.delete("/notes.txt") } }.isFailure)
        assertTrue(File(dir, "notes.txt").exists())
    }
}
