/*
 * Logs once, then syncs the client view model's devices about once a second, looping until the
 * coroutine is cancelled or a call throws.
 */
package app.ui2

import app.log.Logger2
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.delay

suspend fun monitorDevices(activity: ClientAppMainActivity) {
    Logger2.error(ClientAppMainActivity.logger, "startDeviceMonitoring")
    while (true) {
        activity.viewModel.syncDevices(activity)
        delay(1000L)
    }
}
