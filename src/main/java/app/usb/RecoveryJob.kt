package app.usb

/**
 * Sets the boot status to RECOVERY_WITHOUT_HOST_BINDING.
 */
suspend fun runRecoveryJob(controller: AuthFlowController) {
    // Only boot status changes here; auth status keeps its current value.
    controller.rootViewModel.bootStatus.emit(DeviceStatus.RECOVERY_WITHOUT_HOST_BINDING)
}
