/*
 * Applies a popup option by its kind's ordinal. Seven ordinals write the boolean mode to the
 * config data store through a matching flag coroutine, two select an audio device and close the
 * popup, and one sets the clipboard flag. Unlisted ordinals do nothing.
 */
package app.device

import app.popup.PopupOption
import app.usb.FlagSetCoroutineQ
import app.usb.FlagSetCoroutineR
import app.usb.FlagSetCoroutineS
import app.usb.FlagSetCoroutineT
import app.usb.FlagSetCoroutineU
import app.usb.FlagSetCoroutineV
import app.usb.SetFlagHCoroutine
import kotlin.jvm.internal.Ref

suspend fun popupModeHandler(popupOwner: PopupOption, host: DeviceConnectionFragment, mode: Ref.BooleanRef) {
    // Dispatch on the ordinal of the selected popup option
    when (popupOwner.kind.ordinal) {
        // Ordinals follow the enum's declaration order, so reordering its entries changes which
        // flag is written. mode.element is read when the coroutine object is built.
        1 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineV(mode.element, null))
        2 -> l5.a.u(host.deviceConfig.dataStore, SetFlagHCoroutine(mode.element, null))
        3 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineT(mode.element, null))
        4 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineU(mode.element, null))
        5 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineQ(mode.element, null))
        6 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineS(mode.element, null))
        10 -> l5.a.u(host.deviceConfig.dataStore, FlagSetCoroutineR(mode.element, null))
        11 -> {
            // The dismiss is guarded by isShowing, so a popup that is already closed is left
            // alone.
            host.deviceConfig.selectAudioDevice(1)
            if (host.popupWindow.isShowing) {
                host.popupWindow.dismiss()
            }
        }
        12 -> {
            host.deviceConfig.selectAudioDevice(2)
            if (host.popupWindow.isShowing) {
                host.popupWindow.dismiss()
            }
        }
        13, 14 -> host.viewModel
        15 -> host.deviceConfig.setClipboard(mode.element)
        else -> {}
    }
}
