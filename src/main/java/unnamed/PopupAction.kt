package unnamed

import android.app.Activity
import app.task.LoadingPopupManager

/**
 * What the continue popup runs on "continue"; kind picks it. Kind 9 (main screen, no USB device
 * yet): shows the USB loading popup (mode 0), which waits for a supported device to attach.
 */
class PopupAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            9 -> LoadingPopupManager.getInstance().showLoadingPopup(target as Activity, 0)
        }
    }
}
