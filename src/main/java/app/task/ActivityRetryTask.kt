/*
 * Waits one second, then asks the controller to refresh against the given activity.
 */
package app.task

import android.app.Activity
import app.usb.ClientViewModel
import kotlinx.coroutines.delay

public suspend fun activityRetryTask(controller: ClientViewModel, activity: Activity) {
    delay(1000)
    controller.refresh(activity)
}
