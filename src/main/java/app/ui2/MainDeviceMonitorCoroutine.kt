/*
 * Syncs the main view model's devices roughly every second, looping until cancelled.
 */
package app.ui2

import com.fennetix.elvilio.client.app.MainActivity
import kotlinx.coroutines.delay

suspend fun monitorMainDevices(activity: MainActivity) {
    while (true) {
        activity.viewModel.syncDevices(activity)
        delay(1000L)
    }
}
