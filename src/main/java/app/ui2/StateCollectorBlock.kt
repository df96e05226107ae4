package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

internal class StateCollectorBlock(private val activity: ClientAppMainActivity) {
    suspend fun run() {
        // Kind 0 casts every value to ScanState, so it collects authStatus (devicesFlow, the device list, failed that cast).
        activity.viewModel.authStatus.collect(ViewModelObserver(activity, 0))
    }
}
