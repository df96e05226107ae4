package app.device

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.menu.MenuEntry
import app.usb.FlagSetCoroutineQ
import app.usb.FlagSetCoroutineR
import app.usb.FlagSetCoroutineS
import app.usb.FlagSetCoroutineT
import app.usb.FlagSetCoroutineU
import app.usb.FlagSetCoroutineV
import app.usb.SetFlagHCoroutine
import kotlin.jvm.internal.Ref

suspend fun popupModeHandler(popupOwner: MenuEntry, host: DeviceConnectionFragment, mode: Ref.BooleanRef) {
    // Dispatch on the ordinal of the selected popup option
    when (popupOwner.action.ordinal) {
        // Ordinals 1–6 and 10 each write mode.element to the data store through a different flag
        // coroutine.
        1 -> host.deviceConfig.store.edit(FlagSetCoroutineV(mode.element, null) as suspend (MutablePreferences) -> Unit)
        2 -> host.deviceConfig.store.edit(SetFlagHCoroutine(mode.element, null) as suspend (MutablePreferences) -> Unit)
        3 -> host.deviceConfig.store.edit(FlagSetCoroutineT(mode.element, null) as suspend (MutablePreferences) -> Unit)
        4 -> host.deviceConfig.store.edit(FlagSetCoroutineU(mode.element, null) as suspend (MutablePreferences) -> Unit)
        5 -> host.deviceConfig.store.edit(FlagSetCoroutineQ(mode.element, null) as suspend (MutablePreferences) -> Unit)
        6 -> host.deviceConfig.store.edit(FlagSetCoroutineS(mode.element, null) as suspend (MutablePreferences) -> Unit)
        10 -> host.deviceConfig.store.edit(FlagSetCoroutineR(mode.element, null) as suspend (MutablePreferences) -> Unit)
        11 -> {
            host.deviceConfig.selectAudioDevice(1)
            // The isShowing check skips dismissing a window that is already hidden.
            if (host.popupWindow!!.isShowing) {
                host.popupWindow!!.dismiss()
            }
        }
        12 -> {
            host.deviceConfig.selectAudioDevice(2)
            if (host.popupWindow!!.isShowing) {
                host.popupWindow!!.dismiss()
            }
        }
        // Ordinals 13 and 14 change nothing, as do 0, 7–9 and anything above 15.
        13, 14 -> host.viewModel
        15 -> host.deviceConfig.setClipboard(mode.element)
        else -> {}
    }
}
