package app.task

import app.client.DispatchLambda
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

suspend fun DeviceInfoActivity.loadDeviceInfo() {
    val repository = (application as ClientApplication).viewModel
    val deviceList = repository.devices.value
    // selectedIndex must lie within the converted list, or indexing throws.
    viewModel = deviceList[(application as ClientApplication).viewModel.selectedIndex]

    val flow = viewModel.store.data
    // Suspends until the info flow completes or the calling coroutine is cancelled.
    flow.collect(DispatchLambda(3, this))
}
