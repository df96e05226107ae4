package app.usb

import app.ui2.permissionRequestCoroutine

/**
 * Runtime-permission requests of the view model (MicrophoneCapture asks for RECORD_AUDIO), asked
 * through the main screen the view model holds in activityRef; true when granted. Without a main
 * screen nothing can be asked, and the answer is false.
 */
class PermissionRequester(private val viewModel: ClientViewModel) {
    suspend fun request(permissions: Array<String>): Boolean {
        val activity = viewModel.activityRef?.get() ?: return false
        return permissionRequestCoroutine(activity, permissions) as Boolean
    }
}
