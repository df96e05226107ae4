/*
 * Forwards every scanStatus value to ViewModelObserver kind 1, whose branch does nothing.
 */
package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

class DeviceListCollectorBlock(private val activity: ClientAppMainActivity) {
    suspend fun run() {
        activity.viewModel.scanStatus.collect(ViewModelObserver(activity, 1))
    }
}
