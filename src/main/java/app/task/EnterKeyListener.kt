/*
 * Handles key events for two targets chosen by kind: kind 0 casts target to DeviceInfoActivity,
 * and any other kind casts it to BindPasswordFragment. Both react only to key code 66 (Enter), and
 * a wrong target type fails the cast when Enter arrives.
 */
package app.task

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity
import com.fennetix.elvilio.client.app.ui.fragment.BindPasswordFragment
import kotlinx.coroutines.launch
import ui.bindPasswordResume

class EnterKeyListener(
    private val kind: Int,
    private val target: Any
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        when (kind) {
            0 -> {
                // Acts on the press only, clearing focus from the name field and hiding its
                // keyboard.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == 66) {
                    val activity = target as DeviceInfoActivity
                    activity.binding.nameInput.clearFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.nameInput.windowToken, 0)
                }
                // Returns false even after Enter, so the view still gets its normal key handling.
                return false
            }
            else -> {
                // Any other kind matches Enter; only the press launches the resume, and returning
                // true consumes both press and release.
                if (keyCode == 66) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val fragment = target as BindPasswordFragment
                        // Runs in the fragment's lifecycleScope, so the resume is cancelled when
                        // that lifecycle is destroyed.
                        fragment.lifecycleScope.launch {
                            bindPasswordResume(fragment)
                        }
                    }
                    return true
                }
                return false
            }
        }
    }
}
