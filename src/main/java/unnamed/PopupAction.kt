package unnamed

import androidx.lifecycle.lifecycleScope
import app.ui2.startScanAgain
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.launch

/**
 * Kind 9: the continue button of the main screen's connect popup starts the scan again.
 */
class PopupAction(private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        val activity = target as ClientAppMainActivity
        activity.lifecycleScope.launch { startScanAgain(activity) }
    }
}
