package app.task

import android.util.Log
import android.widget.Toast
import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

public suspend fun deviceDeletionTimeoutTask(activity: DeleteDeviceActivity, deviceId: String) {
    try {
        // Loading is shown only while the activity is neither finishing nor destroyed.
        if (activity.let { !it.isFinishing && !it.isDestroyed }) {
            activity.runOnUiThread { activity.showLoading(true) }
        }
        
        // The whole deletion, including its two 100 ms pauses, is cancelled if it exceeds 5
        // seconds.
        withTimeout(5000) {
            deviceDeletionTask(activity, deviceId)
        }
        // The deletion has ended: the screen leaves, as its close does, back to the devices.
        activity.runOnUiThread { activity.finish() }
        
    } catch (e: TimeoutCancellationException) {
        // The timeout is caught before the general Exception branch because it is itself an
        // Exception. Both branches log, hide the loading indicator and tell the user.
        Log.e("DeleteDeviceActivity", "Device deletion operation timed out: ${e.message}", e)
        deletionFailed(activity, "Operation timed out, please try again")
    } catch (e: Exception) {
        Log.e("DeleteDeviceActivity", "Failed to delete device: ${e.message}", e)
        deletionFailed(activity, "Failed to delete device, please try again")
    }
}

/** Logs [message], hides the loading indicator and tells the user. */
private fun deletionFailed(activity: DeleteDeviceActivity, message: String) {
    Log.e("DeleteDeviceActivity", message)
    activity.runOnUiThread {
        activity.showLoading(false)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
