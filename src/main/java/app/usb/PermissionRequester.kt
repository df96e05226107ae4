package app.usb

import app.ui2.permissionRequestCoroutine
import com.fennetix.elvilio.client.app.ClientAppMainActivity

/** Runtime-permission requests of the view model, asked through the main screen in activityRef. */
class PermissionRequester(private val viewModel: ClientViewModel) {
    suspend fun request(permissions: Array<String>): Boolean =
        permissionRequestCoroutine(viewModel.activityRef.get() as ClientAppMainActivity, permissions) as Boolean
}
