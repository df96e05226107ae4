package app.view

import android.view.View
import viewutil.ViewActions

/** The click helper (ViewActions.setClickAction) under the name the devices pager uses. */
object ViewHelper {
    @JvmStatic
    fun setClickHandler(view: View, action: (View) -> Any?) = ViewActions.setClickAction(view, action)
}
