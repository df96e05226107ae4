package toggles

import android.view.View
import app.device.DeviceConnectionFragment

/** The device page's "more" button (kind 1): each click shows the panel if hidden and hides it if shown. */
class PanelToggle(
    private val fragment: DeviceConnectionFragment,
    private val kind: Int,
    private val panel: View,
) : (View) -> Unit {
    override fun invoke(view: View) {
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
