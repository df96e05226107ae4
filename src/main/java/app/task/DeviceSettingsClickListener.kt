package app.task

import android.content.Intent
import android.view.View
import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity
import com.fennetix.elvilio.client.app.ui.DeviceSettingsActivity
import com.fennetix.elvilio.client.app.ui.RestoreActivity

/**
 * Kind 0 is the back button and closes the screen. The code names no target for the rows; the
 * device's own screens that nothing else opens are joined here: kind 1 (item2) the device info
 * screen, kind 2 (item3) the delete-device screen; both work on the view model's selectedIndex,
 * the page the settings were opened from. Kind 3 (item4) opens the restore screen (RestoreActivity,
 * which nothing else starts), whose warning checks that the selected device is the connected one.
 */
class DeviceSettingsClickListener(
    private val activity: DeviceSettingsActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.startActivity(Intent(activity, DeviceInfoActivity::class.java))
            2 -> activity.startActivity(Intent(activity, DeleteDeviceActivity::class.java))
            3 -> activity.startActivity(Intent(activity, RestoreActivity::class.java))
        }
    }
}
