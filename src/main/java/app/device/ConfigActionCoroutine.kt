/*
 * Applies a switch toggle from the device action list to the device config. The setting to change
 * is chosen by comparing the action title with string resources, so a title that matches none of
 * them does nothing. The save-at action is special: with no stored shared folder, it opens a
 * folder picker instead of applying the toggle.
 */
package app.device

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.bean.ActionBean
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.R
import kotlinx.coroutines.flow.first

suspend fun ActionBean.bindActionCoroutine(
  owner: DeviceConnectionFragment,
  state: Boolean,
) {

  if (title == owner.getString(R.string.device_action_save_at)) {
    val prefs = owner.deviceConfig.storage.data.first()
    val shareFolderPath = prefs[DeviceConfig.SHARED_FOLDER_KEY]
    // No stored folder yet, so the toggle state is not used and the system tree picker is
    // launched; its result goes to onSharedFolderPicked.
    if (shareFolderPath == null) {
      owner.isRefreshing = true

      owner.deviceConfig.run {
        val activity = owner.activity as AppCompatActivity
        val manager = deviceManager
        manager._pickSharedFolderRoot = activity.activityResultRegistry.register(
          "selectSharedFolder",
          ActivityResultContracts.OpenDocumentTree(),
          manager::onSharedFolderPicked,
        )
      }
      // Launching needs the registration made just above, so registering must come first.
      owner.deviceConfig.deviceManager._pickSharedFolderRoot.launch(null)

    } else {
      owner.deviceConfig.setShareFolderAvailable(state)
    }
  } else if (title == owner.getString(R.string.device_action_title)) {
    owner.deviceConfig.setFloatButton(state)
  } else if (title == owner.getString(R.string.device_action_resolution_title)) {
    owner.deviceConfig.setClipboard(state)
  } else if (title == owner.getString(R.string.device_action_open_title)) {
    // This switch is inverted: state true calls setMute(false).
    owner.deviceConfig.setMute(state.not())
  } else if (title == owner.getString(R.string.device_action_camera_title)) {
    owner.deviceConfig.setCamera(state)
  }
}
