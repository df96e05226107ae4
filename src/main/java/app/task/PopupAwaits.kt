package app.task

import android.app.Activity
import android.widget.PopupWindow
import app.usb.ClientViewModel

// The waits behind the loading popup's modes (LoadingPopupManager.showLoadingPopup).

/** Mode 3: sends the device's second power command, closing the popup at once when no supported device is there. */
internal suspend fun awaitTransfer(viewModel: ClientViewModel, activity: Activity, window: PopupWindow) =
    powerPopupDismissTask(viewModel, activity, window)

/** Mode 2: the same with the first power command. */
internal suspend fun awaitUpdate(viewModel: ClientViewModel, activity: Activity, window: PopupWindow) =
    powerServiceDismissTask(viewModel, activity, window)

/** Mode 0: looks the attached USB devices up again, which connects the supported one. */
internal suspend fun awaitUsbDevice(viewModel: ClientViewModel, activity: Activity) =
    viewModel.refresh(activity)
