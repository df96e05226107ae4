package pinpad

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.device.verifyPin
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment
import com.fennetix.elvilio.keyguard.PasswordTextView
import kotlinx.coroutines.launch

/** PIN confirm key (kind 2): verifies the digits entered in [passwordView]. */
class PinPadHandler(
    private val fragment: PinLoginFragment,
    private val kind: Int,
    private val passwordView: PasswordTextView,
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.lifecycleScope.launch { fragment.verifyPin(passwordView) }
    }
}
