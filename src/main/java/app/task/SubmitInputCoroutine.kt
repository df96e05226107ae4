package app.task

import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

suspend fun DeviceInfoActivity.submitInput() {
    // Throws if viewModel is not yet set, before loadDeviceInfo has assigned it.
    viewModel.setUsbName(binding.etDeviceName.text.toString())
}
