package app.popup

import android.app.Activity
import android.widget.PopupWindow

/** Shows a full-screen popup over the activity (ui.PopupWindowHelper.showPopup) under the name the device page uses. */
object PopupWindowHelper {
    @JvmStatic
    fun show(activity: Activity, popup: PopupWindow) = ui.PopupWindowHelper.showPopup(activity, popup)
}
