package A7

import android.graphics.PointF
import androidx.datastore.preferences.core.Preferences
import app.usb.AppConfigKeys
import app.usb.DeviceConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector OffsetCollector builds: each preferences snapshot of a store is mapped to one
 * setting and handed downstream (the compiled `map { }` lambdas, merged by mode). Modes:
 * 3 the device's mute flag (DeviceController.audio); 4-10 the floating window's flags in
 * FloatingWindowConfig's parameter order (mute, shutdown, reboot, share folder, back, screenshot,
 * nav); 11 the app's "autorun" setting (ClientViewModel.autoLaunchSystem); 12 the floating
 * button's stored position (ClientViewModel.position). A missing flag reads false, except the
 * floating window's buttons, which show until switched off; a missing position reads (0, 0).
 */
class K_2(private val downstream: FlowCollector<Any?>, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(map(value as Preferences))
    }

    /** emit under the name ActionContinuationK resumes. */
    suspend fun c(value: Any?): Any? {
        emit(value)
        return Unit
    }

    private fun map(prefs: Preferences): Any = when (mode) {
        3 -> prefs[DeviceConfig.MUTE_KEY] ?: false
        4 -> prefs[DeviceConfig.FLAG_V_KEY] ?: true
        5 -> prefs[DeviceConfig.FLAG_T_KEY] ?: true
        6 -> prefs[DeviceConfig.FLAG_U_KEY] ?: true
        7 -> prefs[DeviceConfig.FLAG_R_KEY] ?: true
        8 -> prefs[DeviceConfig.FLAG_S_KEY] ?: true
        9 -> prefs[DeviceConfig.FLAG_Q_KEY] ?: true
        10 -> prefs[DeviceConfig.FLAG_H_KEY] ?: true
        11 -> prefs[AppConfigKeys.autorunKey] ?: false
        12 -> PointF(prefs[AppConfigKeys.floatingBtnXKey] ?: 0f, prefs[AppConfigKeys.floatingBtnYKey] ?: 0f)
        else -> prefs
    }
}
