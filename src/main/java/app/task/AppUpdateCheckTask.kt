/*
 * Checks for an app update, downloads the offered APK and then hands control to the update screen
 * on the UI thread. The check result and the download state are stored on the activity before that
 * UI step is posted. Any exception in the chain sends the screen to its failure step instead.
 */
package app.task

import android.util.Log
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.AppUpdateActivity
import update.UpdateClient

internal class AppUpdateCheckTask(
    private val activity: AppUpdateActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val language = activity.getString(R.string.language)
            Log.e("TAG", "language:$language")
            val versionChecker = UpdateClient.instance
            val modelVersion = "2.0.9".split("-")[0]
            // The region here is the app's own language string resource, not the device locale.
            val region = language
            val result = versionChecker.checkUpdate(
                activity.packageName,
                modelVersion,
                "",
                region
            )
            activity.installer = result.requireData()
            val downloader = UpdateClient.instance
            val apkUrl = activity.installer?.apk
            val remoteUrl = apkUrl?.url
            val localPath = ""
            // A missing apk entry or url makes this throw, which lands in the catch below.
            val result2 = downloader.download(remoteUrl!!, localPath)
            activity.downloadState = result2.requireData()
            activity.runOnUiThread(DispatchRunnable(activity, 1))
            Log.e("TAG", "checkAndDownloadUpdate: " + activity.installer)
        } catch (e: Exception) {
            activity.runOnUiThread(UpdateFailedRunnable())
            Log.e("TAG", "checkAndDownloadUpdate: ", e)
        }
    }

    /** The update screen's "download failed" step: the button comes back and a toast tells it. */
    private fun UpdateFailedRunnable(): Runnable = AppUpdateViewRunnable(activity, 2)
}
