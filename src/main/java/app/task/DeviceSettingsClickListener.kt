package app.task

import android.view.View
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity

/**
 * Stand-in: kind 0 is the back button and closes the screen; what rows 2 to 4 (kinds 1 to 3) open
 * is not known from the tree, so they do nothing yet.
 */
class DeviceSettingsClickListener(
    private val activity: DeviceSettingsActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            activity.finish()
        }
    }
}
