package app.task

import app.databinding.ViewCompatRegistry
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

// Names the device info screen's helpers use for the screen's members.

/** The device name field. */
internal val ViewCompatRegistry.nameInput
    get() = etDeviceName

/** The device the screen shows (the activity's viewModel). */
internal var DeviceInfoActivity.device: DeviceConfig?
    get() = viewModel
    set(value) {
        viewModel = value!!
    }

/** Stores a new name for the device. */
internal suspend fun DeviceConfig.updateName(name: String) = setUsbName(name)

/** The loader as the coroutine block the screen launches. */
internal fun DeviceInfoLoadCoroutine(activity: DeviceInfoActivity): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { activity.loadDeviceInfo() }
