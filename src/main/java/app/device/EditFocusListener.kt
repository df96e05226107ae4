/*
 * Hides the soft keyboard when an edit field of AddDeviceDialogFragment loses focus and logs which
 * field it was; gaining focus does nothing.
 */
package app.device

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.Logger2

class EditFocusListener(private val owner: AddDeviceDialogFragment, private val editFocusListener: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The constructor integer selects the log text: 0 logs editKey, and any other value logs
        // editDeviceName; the keyboard handling is the same for both.
        when (editFocusListener) {
            0 -> {
                if (!hasFocus) {
                    val imm = owner.requireContext()
                        .getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    Logger2.info(owner.logger, "editKey lost focus, keyboard hidden")
                }
            }
            else -> {
                if (!hasFocus) {
                    val imm = owner.requireContext()
                        .getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    Logger2.info(owner.logger, "editDeviceName lost focus, keyboard hidden")
                }
            }
        }
    }
}
