package fragments

import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ClientApplication
import com.fennetix.elvilio.client.app.ui.fragment.PasswordLoginFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The password screen's way out when its state can't be read (onResume failed): as on the PIN
 * and pattern screens (goHome, homeNavigationJob), the activity call runs first, then HOME is
 * emitted to screenFlow.
 */
class PasswordLoginErrorCoroutine(private val fragment: PasswordLoginFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigation.NavigationUtils.exitToStart(fragment.requireActivity())
        val application = fragment.requireActivity().application as ClientApplication
        application.getViewModel().screenFlow.emit(BootScreen.HOME)
    }
}
