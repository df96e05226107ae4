package com.fennetix.elvilio.client.app.ui

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.task.AppUpdateCheckTask
import app.task.AppUpdateClickListener
import app.task.AppUpdateExtractCoroutine
import app.task.AppUpdateViewRunnable
import app.task.BaseActivity
import app.task.InstallErrorRunnable
import app.task.downloadProgressPoller
import app.ui3.AddDeviceBinding
import app.update.ApkInfo
import app.update.DownloadState
import com.fennetix.elvilio.client.app.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * App update screen: checks for a release, shows its version, date and notes, and on the update
 * button downloads the ZIP through the DownloadManager, unpacks it and installs the APK inside.
 */
class AppUpdateActivity : BaseActivity() {
    @JvmField
    var installer: ApkInfo? = null
    @JvmField
    var downloadState: DownloadState? = null
    @JvmField
    var binding: AddDeviceBinding? = null
    /** DownloadManager id of the running download; -1 before one starts. */
    var downloadId: Long = -1L

    override fun createContentView(): ConstraintLayout? {
        val root = layoutInflater.inflate(R.layout.activity_app_update, null, false) as ConstraintLayout
        binding = AddDeviceBinding.ofUpdateScreen(
            root,
            root.findViewById(R.id.update_download_layout),
            root.findViewById(R.id.update_button),
            root.findViewById(R.id.update_version),
            root.findViewById(R.id.update_date),
            root.findViewById(R.id.update_notes),
        )
        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.update_back)!!.setOnClickListener(AppUpdateClickListener(this, 0))
        binding!!.actionButton.setOnClickListener(AppUpdateClickListener(this, 1))
        lifecycleScope.launch(Dispatchers.IO) { AppUpdateCheckTask(this@AppUpdateActivity).run() }
    }

    /** Enqueues the download of [url] and follows it until it ends. */
    fun startDownload(url: String) {
        val downloadManager = getSystemService(DownloadManager::class.java)!!
        val request = DownloadManager.Request(Uri.parse(url))
            .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.zip")
        downloadId = downloadManager.enqueue(request)
        lifecycleScope.launch(Dispatchers.IO) { downloadProgressPoller(this@AppUpdateActivity, downloadManager) }
    }

    /** Download progress in percent. */
    fun onProgressChanged(progress: Int) {
        findViewById<ProgressBar>(R.id.update_progress)!!.progress = progress
    }

    /** Brings the update button back and tells that the download failed. */
    fun onDownloadFailed() {
        AppUpdateViewRunnable(this, 2).run()
    }

    /** Unpacks the downloaded ZIP at [uri] and installs the first APK in it. */
    suspend fun unzipFile(activity: AppUpdateActivity, uri: Uri) {
        @Suppress("UNCHECKED_CAST")
        val extract = (AppUpdateExtractCoroutine(activity, uri, null) as Any) as suspend CoroutineScope.() -> Unit
        coroutineScope { extract() }
    }

    companion object {
        /** Unused marker read by the screen's listeners. */
        const val INIT_MARKER = 0

        /** Hands [apk] to the system installer. */
        @JvmStatic
        fun installApk(activity: AppUpdateActivity, apk: File) {
            try {
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", apk)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (e: Exception) {
                activity.runOnUiThread(InstallErrorRunnable(activity, e, 0))
            }
        }
    }
}
