package app.usb

/**
 * Sets the boot status to INIT, then the auth status to FOUND_DEVICE.
 */
internal suspend fun runInitSignalJob(controller: AuthFlowController) {
    // bootStatus is emitted before authStatus, so observers see that order.
    val viewModel = controller.rootViewModel
    viewModel.bootStatus.emit(DeviceStatus.INIT)
    viewModel.authStatus.emit(BootState.FOUND_DEVICE)
}
