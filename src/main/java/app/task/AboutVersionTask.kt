/*
 * Asks the update service whether a newer build exists for this package and posts the answer to
 * the about screen on the UI thread. Any exception thrown on the way is only logged, and the
 * screen is then not updated.
 */
package app.task

import android.util.Log
import com.fennetix.elvilio.client.app.ui.AboutActivity
import runnable.MainThreadAction
import update.UpdateClient
import java.util.Locale

internal class AboutVersionTask(
    private val activity: AboutActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Lets screens launch this task directly as a coroutine block. */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val versionChecker = UpdateClient.instance
            val modelVersion = "2.0.9".split("-")[0]
            // Built from the default locale, such as "en-US"; a locale with no country ends in a
            // bare hyphen.
            val region = Locale.getDefault().language + "-" + Locale.getDefault().country
            val result = versionChecker.checkUpdate(
                activity.packageName,
                modelVersion,
                "",
                region
            )
            val result1 = result.requireData()
            activity.runOnUiThread(MainThreadAction(result1, 7, activity))
            Log.e("TAG", "check: $result1")
        } catch (e: Exception) {
            Log.e("TAG", "check: ", e)
        }
    }
}
