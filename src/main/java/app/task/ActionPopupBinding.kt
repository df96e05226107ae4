package app.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennetix.elvilio.client.app.R

/**
 * Views of the continue popup (layout popup_action): title, close icon, cancel and continue buttons.
 */
class ActionPopupBinding(val root: View, val title: TextView, val close: View, val buttons: Buttons) {
    class Buttons(val button1: View, val button2: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ActionPopupBinding {
            val root = inflater.inflate(R.layout.popup_action, parent, false)
            return ActionPopupBinding(
                root,
                root.requireViewById<TextView>(R.id.popup_title),
                root.requireViewById<View>(R.id.close),
                Buttons(root.requireViewById<View>(R.id.button1), root.requireViewById<View>(R.id.button2))
            )
        }
    }
}
