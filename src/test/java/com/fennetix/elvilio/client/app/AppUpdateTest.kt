package com.fennetix.elvilio.client.app

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import com.fennetix.elvilio.client.app.AppStarts.app
import com.fennetix.elvilio.client.app.AppStarts.awaitValue
import com.fennetix.elvilio.client.app.AppStarts.clearStores
import com.fennetix.elvilio.client.app.AppStarts.idle
import com.fennetix.elvilio.client.app.ui.AboutActivity
import com.fennetix.elvilio.client.app.ui.AppUpdateActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import servers.DownloadService
import servers.UpdateServer
import unnamed.SettingsStore
import update.UpdateClient

/** The About screen's update check and the update screen, against a stand-in update server. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val apk = byteArrayOf(0x50, 0x4b, 1, 2)
    private var server: UpdateServer? = null

    private fun serve(version: String, entries: Map<String, ByteArray>?) {
        server = UpdateServer(version, 1767225600L, "<p>Faster screen</p>", entries)
        runBlocking { SettingsStore.dataStore.delegate.edit { it[UpdateClient.SERVER_KEY] = server!!.address } }
    }

    @After
    fun stop() {
        server?.stop()
        clearStores()
    }

    private val started = mutableListOf<Intent>()
    private fun startedWith(action: String) = awaitValue {
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { started.add(it) }
        started.firstOrNull { it.action == action }
    }

    /** Opens the update screen and presses its update button, letting the download service fetch the ZIP. */
    private fun download(): AppUpdateActivity {
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        awaitValue { update.downloadState }
        update.binding!!.actionButton.performClick()
        DownloadService.run(update, update.downloadId)
        return update
    }

    @Test
    fun newerVersionShowsTheBadgeThenDownloadsUnzipsAndStartsTheInstall() {
        serve("2.1.0", mapOf("notes.txt" to byteArrayOf(1), "elvilio-2.1.0.apk" to apk))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val badge = about.binding!!.manager as View
        awaitValue { badge.takeIf { it.visibility == View.VISIBLE } }!!
        (about.binding!!.busInterface as View).performClick()
        assertEquals(AppUpdateActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)

        val update = download()
        assertEquals("2.1.0", awaitValue { (update.binding!!.titleText as TextView).text.toString().ifEmpty { null } })
        val install = startedWith(Intent.ACTION_VIEW)!!

        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("elvilio-2.1.0.apk", install.data!!.lastPathSegment)
        assertArrayEquals(apk, File(app.getExternalFilesDir(null), "extracted/elvilio-2.1.0.apk").readBytes())
        assertTrue(started.any { it.component?.className == ClientAppMainActivity::class.java.name })
    }

    @Test
    fun noNewerVersionSaysAlreadyLatest() {
        serve("2.0.9", emptyMap())
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        awaitValue { server!!.requests.firstOrNull() }!!
        Thread.sleep(100)
        idle()
        assertNotEquals(View.VISIBLE, (about.binding!!.manager as View).visibility)

        (about.binding!!.busInterface as View).performClick()

        assertEquals(about.getString(R.string.already_latest), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedDownloadBringsTheButtonBackAndSaysSo() {
        serve("2.1.0", null)
        val update = download()

        awaitValue { ShadowToast.getTextOfLatestToast() }
        assertEquals("下载文件获取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, (update.binding!!.actionButton as View).visibility)
    }

    @Test
    fun removedDownloadBringsTheButtonBackAndSaysSo() {
        serve("2.1.0", mapOf("elvilio-2.1.0.apk" to apk))
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        awaitValue { update.downloadState }
        update.binding!!.actionButton.performClick()
        app.getSystemService(DownloadManager::class.java).remove(update.downloadId)

        awaitValue { ShadowToast.getTextOfLatestToast() }
        assertEquals("下载文件获取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, (update.binding!!.actionButton as View).visibility)
    }

    @Test
    fun updateTapWithNoReleaseBringsTheButtonBackAndSaysSo() {
        serve("2.1.0", emptyMap())
        server!!.stop()
        server = null
        val update = Robolectric.buildActivity(AppUpdateActivity::class.java).setup().get()
        awaitValue { ShadowToast.getTextOfLatestToast() }
        ShadowToast.reset()

        update.binding!!.actionButton.performClick()

        assertEquals("下载文件获取失败", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, (update.binding!!.actionButton as View).visibility)
    }

    @Test
    fun zipEntriesOutsideTheUnpackFolderAreRefused() {
        serve("2.1.0", mapOf("../escape.apk" to apk))
        download()

        awaitValue { ShadowToast.getTextOfLatestToast() }
        assertEquals("未找到APK文件", ShadowToast.getTextOfLatestToast())
        assertFalse(File(app.getExternalFilesDir(null), "escape.apk").exists())
    }
}
