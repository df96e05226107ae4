/*
 * Emits false to the readyState flow of the session's device.
 */
package app.usb

suspend fun ResetLoadingFlagJob(session: UsbPermissionManager) {
    session.device.readyState.emit(false)
}
