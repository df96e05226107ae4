/*
 * Reacts to focus changes for one of five targets picked by kind, and casts target to the type
 * that kind needs. Kind 0 saves the DeviceInfoActivity name field on focus loss, and kind 2 hides
 * the keyboard on loss. Kinds 1 and 3 and every other kind pass the change on to the target's own
 * members.
 */
package app.task

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment
import kotlinx.coroutines.launch

class FocusChangeHandler(
    private val kind: Int,
    private val target: Any
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                if (!hasFocus) {
                    val activity = target as DeviceInfoActivity
                    // Launched in the activity's lifecycleScope because submitInput suspends.
                    activity.lifecycleScope.launch {
                        activity.submitInput()
                    }
                }
            }
            1 -> {
                val container = target as View
                if (hasFocus) {
                    // Passes -500F on focus gain and 0F on loss.
                    R.I_2.a(container).e(-500F)
                } else {
                    R.I_2.a(container).e(0F)
                }
            }
            2 -> {
                if (!hasFocus) {
                    val imm = (target as RestoreEnterKeyFragment).i()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            3 -> {
                // Runs on both gain and loss, ignoring hasFocus.
                with(target as j2.c_2) {
                    t(u())
                }
            }
            else -> {
                with(target as j2.h_2) {
                    // l is updated before q() runs, so q() sees the new focus state.
                    l = hasFocus
                    q()
                    if (!hasFocus) {
                        t(false)
                        m = false
                    }
                }
            }
        }
    }
}
