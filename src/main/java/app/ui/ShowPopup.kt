package app.ui

import android.app.Activity
import android.widget.PopupWindow
import ui.PopupWindowHelper

/** Shows a full-screen popup over the activity (PopupWindowHelper.showPopup). */
fun showPopup(activity: Activity, popup: PopupWindow) = PopupWindowHelper.showPopup(activity, popup)
