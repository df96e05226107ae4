package app.task

import android.view.View
import android.widget.PopupWindow
import app.usb.ClientViewModel

/**
 * Close icon of the loading popup: closes the popup it was built for (the manager's timer then
 * finds it closed).
 */
class LoadingCloseClickListener(
    private val manager: LoadingPopupManager,
    private val mode: Int,
    private val window: PopupWindow,
    private val viewModel: ClientViewModel,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        window.dismiss()
    }
}
