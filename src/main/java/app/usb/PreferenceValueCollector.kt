package app.usb

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that OffsetCollector puts between a preferences flow and its downstream: it emits the
 * one stored value its mode (OffsetCollector variant + 3) names. 3: mute; 4-10: the floating-window
 * "show" flags in FloatingWindowConfig order (mute, shutdown, reboot, share folder, back,
 * screenshot, nav), shown unless stored false; 11/12: the saved floating-button x/y.
 */
class PreferenceValueCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            when (mode) {
                3 -> value[DeviceConfig.MUTE_KEY] ?: false
                4 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_MUTE_KEY] ?: true
                5 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_SHUTDOWN_KEY] ?: true
                6 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_REBOOT_KEY] ?: true
                7 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_SHARE_FOLDER_KEY] ?: true
                8 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_BACK_KEY] ?: true
                9 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_SCREENSHOT_KEY] ?: true
                10 -> value[DeviceConfig.FLOATING_WINDOW_SHOW_NAV_KEY] ?: true
                11 -> value[AppConfigKeys.floatingBtnXKey]
                else -> value[AppConfigKeys.floatingBtnYKey]
            }
        )
    }
}
