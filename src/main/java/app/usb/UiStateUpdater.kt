/*
 * Reads one snapshot of the stored device settings and pushes each value into the matching state
 * flow of the DeviceConfig view model. Boolean switches get defaults when unset, while text values
 * are only sent when present.
 */
package app.usb

import kotlinx.coroutines.flow.first

/**
 * Typed as a suspend function of CoroutineScope so it can be handed straight to a coroutine
 * builder; the scope itself is unused.
 */
class UiStateUpdater(private val viewModel: DeviceConfig) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        val flow = viewModel.store.getDeviceFlow()
        // first() takes only the current map, so later store changes are not followed.
        val map = flow.first()
        val f = map.get(DeviceConfig.SHARE_FOLDER_KEY)as Boolean?
        viewModel.shareFolderState.emit(f ?: false)
        val g = map.get(DeviceConfig.FLOAT_BUTTON_KEY) as Boolean?
        if (g == false) {
            viewModel.floatButtonState.emit(false)
        } else viewModel.floatButtonState.emit(true)
        val h = map.get(DeviceConfig.CAMERA_KEY) as Boolean?
        if (h == false) {
            viewModel.cameraState.emit(false)
        } else {
            viewModel.cameraState.emit(true)
        }
        val i = map.get(DeviceConfig.CLIPBOARD_KEY) as Boolean?
        if (i == false) {
            viewModel.clipboardState.emit(false)
        } else {
            viewModel.clipboardState.emit(true)
        }
        val j = map.get(DeviceConfig.USB_NAME_KEY) as String?
        if (j != null) {
            viewModel.usbNameState.emit(j)
        }
        val k = map.get(DeviceConfig.USB_DEVICE_KEY) as String?
        if (k != null) {
            viewModel.usbDeviceName.emit(k)
        }
        val l = map.get(DeviceConfig.SKU_KEY) as String?
        if (l != null) {
            viewModel.skuState.emit(l)
        }
        val m0 = map.get(DeviceConfig.ANDROID_SN_KEY) as String?
        if (m0 != null) {
            viewModel.androidSnState.emit(m0)
        }
    }
}
