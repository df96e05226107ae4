package viewutil

import android.view.View

/** Turns a (View) -> Unit function into the view's click listener. */
object ViewActions {
    @JvmStatic
    fun setClickAction(view: View, action: (View) -> Any?) {
        view.setOnClickListener { action(it) }
    }
}
