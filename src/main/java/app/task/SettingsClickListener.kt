package app.task

import android.view.View

/**
 * Stand-in: the action of the first device-settings row is not known from the tree; it does
 * nothing yet.
 */
class SettingsClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
