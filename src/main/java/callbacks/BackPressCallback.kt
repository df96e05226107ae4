package callbacks

import androidx.activity.OnBackPressedCallback

/** Back-press callback that consumes the back key (kind 1: the device screen, where back goes to the device). */
class BackPressCallback(private val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
    }
}
