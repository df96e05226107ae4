package clicks

import android.view.View
import viewutil.ViewActions

/** The click helper (ViewActions.setClickAction) under the name the device page uses. */
object ClickBinder {
    @JvmStatic
    fun bind(view: View, action: (View) -> Any?) = ViewActions.setClickAction(view, action)
}
