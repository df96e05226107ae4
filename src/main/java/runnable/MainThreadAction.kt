package runnable

import android.view.View
import app.update.ApkInfo
import com.fennetix.elvilio.client.app.ui.AboutActivity

/**
 * UI-thread step after a background task; kind picks the step. Kind 7: the About screen's update
 * check returned [value]; a release with a version shows the update badge.
 */
class MainThreadAction(private val value: Any?, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val info = value as? ApkInfo
                if (info?.versionName != null) {
                    ((target as AboutActivity).binding?.manager as? View)?.visibility = View.VISIBLE
                }
            }
        }
    }
}
