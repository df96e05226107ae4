package app.ui2

import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import app.usb.BootScreen
import com.fennetix.elvilio.client.R
import com.fennetix.elvilio.client.app.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Moves MainActivity's nav host to the fragment of each boot screen, as ViewModelObserver kind 4
 * does for the main screen; other screens leave the current fragment.
 */
class BootScreenCollector(
    private val fragmentContainer: FragmentContainerView,
    private val activity: MainActivity,
) : FlowCollector<BootScreen> {
    override suspend fun emit(value: BootScreen) {
        val destination = when (value) {
            BootScreen.BOOT_CONFIRMATION -> R.id.bootConfirmationFragment
            BootScreen.PIN_CONFIRMATION -> R.id.pinConfirmationFragment
            BootScreen.SEL_SRV_URL -> R.id.selectServerUrlFragment
            BootScreen.HOST_PAIR_CNFM -> R.id.showDeviceListFragment
            BootScreen.DOWNLOAD_POLICIES -> R.id.read_device_policy
            else -> return
        }
        val navController = fragmentContainer.findNavController()
        if (navController.currentDestination?.id != destination) {
            navController.navigate(destination)
        }
    }
}
