package ui

import android.app.Activity
import android.view.Gravity
import android.widget.PopupWindow

/**
 * Shows full-screen popups of the app over an activity's window.
 */
object PopupWindowHelper {
    /**
     * Shows [popup] centred over [activity]'s decor view.
     */
    @JvmStatic
    fun showPopup(activity: Activity, popup: PopupWindow) {
        popup.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }
}
