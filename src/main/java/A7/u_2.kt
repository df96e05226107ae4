package A7

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import app.task.FloatingWindowRefreshTask
import app.task.GridVisibilityTask
import app.task.LayoutDirectionTask
import app.usb.BootScreen
import app.usb.DeviceConfig
import com.fennetix.elvilio.client.R
import com.fennetix.elvilio.client.app.ui.FloatingWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector of the secondary screens; kind picks the reaction to each value.
 * - 6: target is MainActivity's nav host; each boot screen moves it to that screen's fragment of
 *   nav_main (loading, bind warning, the three logins, the wait for the device OS). Other screens
 *   leave it.
 * - 7: target is the floating window and extra its scope; each device config starts the window's
 *   grid visibility, button layout and label tasks for that config.
 */
class u_2(private val target: Any, private val kind: Int, private val extra: Any?) : FlowCollector<Any?> {
    /** emit under the name the code's resumption frame (app.usb.ActionContinuationS) re-enters. */
    suspend fun c(value: Any?): Any? { emit(value); return Unit }

    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val destination = when (value as BootScreen) {
                    BootScreen.HOME -> R.id.loading
                    BootScreen.INIT -> R.id.bind_warning_frag
                    BootScreen.ENTER_PASSWORD -> R.id.passwordLoginFragment
                    BootScreen.ENTER_PIN -> R.id.pinLoginFragment
                    BootScreen.ENTER_PATTERN -> R.id.patternLoginFragment
                    BootScreen.INIT_BOOT, BootScreen.WAIT_OS_READY -> R.id.waitForElviLioFragment
                    else -> return
                }
                val navController = (target as FragmentContainerView).findNavController()
                if (navController.currentDestination?.id != destination) {
                    navController.navigate(destination)
                }
            }
            else -> {
                val window = target as FloatingWindow
                val scope = extra as CoroutineScope
                val config = value as DeviceConfig
                scope.launch { GridVisibilityTask(config, window).run() }
                scope.launch { LayoutDirectionTask(config, window).run() }
                scope.launch { FloatingWindowRefreshTask(config, window).run() }
            }
        }
    }
}
