package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

internal class StateCollectorBlock(private val activity: ClientAppMainActivity) {
    suspend fun run() {
        // Kind 0 casts every value to ScanState, so devicesFlow must emit ScanState.
        activity.viewModel.devicesFlow.collect(ViewModelObserver(activity, 0))
    }
}
