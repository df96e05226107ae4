package app.usb

import android.graphics.PointF
import androidx.datastore.preferences.core.MutablePreferences

/** Edit of the app store: the floating button's position. */
class SendTouchEventJob(private val point: PointF) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[AppConfigKeys.floatingBtnXKey] = point.x
        prefs[AppConfigKeys.floatingBtnYKey] = point.y
    }
}
