package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

/**
 * Dialog button listener: kind 1 opens this app's system settings page from [target] (an
 * Activity); kind 2 hands the click to [target], a (dialog, which) function.
 */
class DialogButtonHandler(private val kind: Int, private val target: Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            1 -> {
                val activity = target as Activity
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (DialogInterface, Int) -> Any?).invoke(dialog, which)
            }
        }
    }
}
