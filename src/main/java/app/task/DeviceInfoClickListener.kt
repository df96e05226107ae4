/*
 * Handles clicks for DeviceInfoActivity by action code: 0 finishes the activity, and any other
 * value takes focus off the name field and hides the soft keyboard for that field's window.
 */
package app.task

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fennetix.elvilio.client.app.ui.DeviceInfoActivity

class DeviceInfoClickListener(
    private val activity: DeviceInfoActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(activity) {
            when (action) {
                0 -> finish()
                else -> {
                    binding.nameInput.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.nameInput.windowToken, 0)
                }
            }
        }
    }
}
